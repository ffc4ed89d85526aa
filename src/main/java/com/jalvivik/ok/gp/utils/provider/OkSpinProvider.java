/*
 * Exposes one SQLite database named okspin through a content provider whose URIs name a table in a
 * single path segment under the package-derived authority. The helper creates no tables, so the
 * schema has to come from SQL sent through call with execSQL or execSQLS. call also offers
 * insert-or-update for one row or for a batch of rows. insert, query, update and delete take the
 * table name from the URI and all work on one shared helper. call, insert, query, update and
 * delete each lock on the provider instance, so these requests run one at a time.
 */
package com.jalvivik.ok.gp.utils.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.jalvivik.ok.gp.code.DebugConfig;
import com.jalvivik.ok.gp.code.StringUtils;
import com.jalvivik.ok.gp.code.Logger;
import com.jalvivik.ok.gp.code.BundleConverter;

import org.json.JSONArray;

public class OkSpinProvider extends ContentProvider {

    /**
     * Set in onCreate; it maps any single-segment path under the package authority to code 1050001
     * and everything else to NO_MATCH.
     */
    private UriMatcher uriMatcher;

    /**
     * The meaning of arg depends on method: SQL text, a JSON array of SQL strings, or a table
     * name. Any other method name falls through and returns null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle bundle) {
        synchronized (this) {
            final Context context = getContext();
            if (context == null) {
                return null;
            }
            try {
                // Opening the writable database can fail on first use; the outer catch logs that
                // failure and the call returns null.
                final SQLiteDatabase database = DatabaseHelper.getInstance(context).getWritableDatabase();
                switch (method) {
                    case "execSQL":
                        database.execSQL(arg);
                        // Code 0 means the statement ran; a SQL error throws instead and ends in
                        // the outer catch with a null result.
                        Bundle bundleFetch = new Bundle(1);
                        bundleFetch.putInt("code", 0);
                        return bundleFetch;
                    case "execSQLS":
                        try {
                            // For example, ["CREATE TABLE t(a)", "INSERT INTO t VALUES(1)"] runs
                            // both statements in order. No transaction wraps them, so statements
                            // before a failing entry stay applied.
                            final JSONArray jsonArray = new JSONArray(arg);
                            final int len = jsonArray.length();
                            for (int index = 0; index < len; index++) {
                                database.execSQL(jsonArray.optString(index));
                            }
                            bundleFetch = new Bundle(1);
                            bundleFetch.putInt("code", 0);
                            return bundleFetch;
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    case "insertOrUpdate":
                        // For both insert-or-update methods, arg is the table name and bundle
                        // carries the column values.
                        return insertOrUpdate(database, arg, bundle);
                    case "insertOrUpdateMultiple":
                        return insertOrUpdateMultiple(database, arg, bundle);
                }
            } catch (Exception e) {
                Logger.error("OkSpinProvider, call error: " + e.getMessage());
            }

            return null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        final String logInfo = "OkSpinProvider" + ", Method DatabaseContentProvider.insert is called";
        if (DebugConfig.Singleton.isDebug()) {
            Log.d("OkSpin", logInfo);
        }
        final Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            // Only URIs that match the single-segment table pattern are inserted; all other URIs
            // return null.
            if (uriMatcher.match(uri) == 1050001) {
                final String tableName = uri.getPathSegments().get(0);
                if (tableName != null) {
                    final SQLiteDatabase database = DatabaseHelper.getInstance(context).getWritableDatabase();
                    final long rowId = database.insert(tableName, null, values);
                    Logger.info("OkSpinProvider, insert table to " + tableName + ", " + values);
                    // insert returns -1 on failure, so only a positive row id produces a row URI
                    // and a change notification.
                    if (rowId > 0) {
                        final Uri rowUri = ContentUris.withAppendedId(uri, rowId);
                        getContext().getContentResolver().notifyChange(rowUri, null);
                        return rowUri;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("OkSpinProvider, insert error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Holds the okspin database at version 1. Its lifecycle hooks are empty, so no tables exist
     * until SQL is run through call.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Singleton
         */
        private static DatabaseHelper instance;

        DatabaseHelper(final Context context) {
            super(context, "okspin", null, 1);
            // Write-ahead logging lets readers proceed while a write is in progress.
            setWriteAheadLoggingEnabled(true);
        }


        /**
         * Lazily builds one helper from the first context passed in; later contexts are ignored.
         * The lock keeps two concurrent first calls from creating two helpers.
         */
        static synchronized DatabaseHelper getInstance(final Context context) {
            if (instance == null) {
                instance = new DatabaseHelper(context);
            }
            return instance;
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }

        /**
         * An empty downgrade hook avoids the default failure when the stored version is higher,
         * and existing tables are left as they are.
         */
        @Override
        public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }
    }

    public static Uri buildUri(final Context context, final String tableName) {
        return Uri.parse(StringUtils.newBuilder("content://")
                .append(context.getPackageName())
                .append(".ow.database.AUTHORITY")
                .toString())
                .buildUpon()
                .appendPath(tableName)
                .build();
    }

    /**
     * Tries to insert the values, and when the insert is ignored because of a conflict, updates
     * rows matching the optional sqlCondition instead. The result holds id (the new row id, -1
     * when the update path ran, or 0 for a null bundle) and affected (rows updated, otherwise 0).
     */
    private Bundle insertOrUpdate(
            final SQLiteDatabase database,
            final String tableName,
            final Bundle bundle
    ) {
        long rowId = 0;
        int affected = 0;
        if (bundle != null) {
            String whereClause = null;
            if (bundle.containsKey("sqlCondition")) {
                whereClause = bundle.getString("sqlCondition");
                // The condition is removed before conversion so that it does not become a column
                // value.
                bundle.remove("sqlCondition");
            }
            final ContentValues contentValues = BundleConverter.toContentValues(bundle);
            rowId = database.insertWithOnConflict(
                    tableName,
                    null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_IGNORE
            );
            // With no sqlCondition, whereClause stays null and the update touches every row in the
            // table.
            if (rowId == -1) {
                affected = database.update(tableName, contentValues, whereClause, null);
            }
        }

        final Bundle result = new Bundle(2);
        result.putLong("id", rowId);
        result.putInt("affected", affected);
        return result;
    }

    /**
     * Sub-bundles are read under keys "0" up to size minus one and applied with the same
     * insert-then-update rule inside one transaction, so an exception rolls back the whole batch.
     */
    private Bundle insertOrUpdateMultiple(
            final SQLiteDatabase database,
            final String tableName,
            final Bundle bundle
    ) {
        try {
            database.beginTransaction();

            final int size = bundle.size();
            for (int index = 0; index < size; index++) {
                final Bundle subBundle = bundle.getBundle(String.valueOf(index));
                // Absent keys are skipped. With keys "0" and "2", size is 2, so index 1 finds
                // nothing and key "2" is never read.
                if (subBundle == null) {
                    continue;
                }
                String whereClause = null;
                if (subBundle.containsKey("sqlCondition")) {
                    whereClause = subBundle.getString("sqlCondition");
                    subBundle.remove("sqlCondition");
                }
                final ContentValues contentValues = BundleConverter.toContentValues(subBundle);
                final long id = database.insertWithOnConflict(
                        tableName,
                        null,
                        contentValues,
                        SQLiteDatabase.CONFLICT_IGNORE
                );
                if (id == -1) {
                    database.update(tableName, contentValues, whereClause, null);
                }
            }
            // Reached only after every row has been applied. endTransaction then commits; if an
            // exception skipped this line, it rolls back instead.
            database.setTransactionSuccessful();
            final Bundle result = new Bundle(1);
            result.putInt("code", 0);
            return result;
        } finally {
            // Errors from ending the transaction are swallowed so they cannot replace the result
            // or the exception already in flight.
            try {
                database.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public synchronized int delete(
            Uri uri,
            final String selection,
            final String[] selectionArgs
    ) {
        final Context context = getContext();
        if (context == null) {
            // -1 reports a missing context, an unmatched URI or a failure, which keeps it apart
            // from a real count of 0 deleted rows.
            return -1;
        }
        try {
            if (uriMatcher.match(uri) != 1050001) {
                return -1;
            }
            final String tableName = uri.getPathSegments().get(0);
            if (tableName == null) {
                return -1;
            }

            // "1" is a condition true for every row, so a null selection deletes the whole table
            // and the rows are counted.
            final String realSelection = selection == null ? "1" : selection;

            final SQLiteDatabase database = DatabaseHelper.getInstance(context).getWritableDatabase();
            // The delete is committed only if setTransactionSuccessful is reached; a thrown error
            // rolls it back and the method returns -1.
            database.beginTransaction();
            try {
                final int deleted = database.delete(tableName, realSelection, selectionArgs);
                Logger.info("OkSpinProvider, Deleted " + deleted + " records from " + tableName);
                database.setTransactionSuccessful();
                return deleted;
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            Logger.error("OkSpinProvider, delete error: " + e.getMessage());
        }
        return -1;
    }

    @Override
    public String getType(final Uri uri) {
        try {
            final Context context = getContext();
            if (context == null) {
                return null;
            }
            // Every URI gets the same single-item MIME type, e.g.
            // vnd.android.cursor.item/vnd.com.example.ow.database.AUTHORITY.item.
            final String authority = context.getPackageName() + ".ow.database.AUTHORITY";
            return "vnd.android.cursor.item/vnd." + authority + ".item";
        } catch (Exception e) {
            Logger.error("OkSpinProvider, getType error: " + e.getMessage());
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning false leaves uriMatcher unset, so the matching calls in insert, query, update
        // and delete fail into their catch blocks.
        if (getContext() == null) {
            Logger.error("OkSpinProvider" + ", Could not add uri match because context is null");
            return false;
        }
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // "*" matches exactly one segment of any text, so a row URI such as .../events/7 does not
        // match and is rejected.
        uriMatcher.addURI(getContext().getPackageName() + ".ow.database.AUTHORITY", "*", 1050001);

        return true;
    }

    @Override
    public synchronized Cursor query(
            final Uri uri,
            final String[] projection,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder
    ) {
        try {
            final Context context = getContext();
            if (context == null) {
                return null;
            }
            if (uriMatcher.match(uri) == 1050001) {
                final String table = uri.getPathSegments().get(0);
                if (table != null) {
                    // Queries use the readable database; the caller must close the returned
                    // cursor.
                    final SQLiteDatabase database = DatabaseHelper.getInstance(context).getReadableDatabase();

                    // Projection, selection and sort order pass straight through, with no grouping
                    // or having clause.
                    return database.query(
                            table,
                            projection,
                            selection,
                            selectionArgs,
                            null,
                            null,
                            sortOrder
                    );
                }
            }
        } catch (Exception e) {
            Logger.error("OkSpinProvider, query error: " + e.getMessage());
        }
        return null;
    }

    @Override
    public synchronized int update(
            final Uri uri,
            final ContentValues values,
            final String selection,
            final String[] selectionArgs
    ) {
        final Context context = getContext();
        if (context == null) {
            return -1;
        }
        try {
            if (uriMatcher.match(uri) != 1050001) {
                return -1;
            }
            final String tableName = uri.getPathSegments().get(0);
            if (tableName == null) {
                return -1;
            }
            final SQLiteDatabase database = DatabaseHelper.getInstance(context).getWritableDatabase();
            database.beginTransaction();
            try {
                // The count of changed rows is returned after commit. A thrown error skips the
                // commit, and the method returns -1.
                final int updated = database.update(tableName, values, selection, selectionArgs);
                database.setTransactionSuccessful();
                return updated;
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            Logger.error("OkSpinProvider, update error: " + e.getMessage());
        }
        return -1;
    }
}
