/*
 * Drives DialogHelper's singleton on a Robolectric activity. A forced update dialog's button
 * starts the update link and the dialog stops showing. A notice's button starts a view of its
 * page. Once a notice is cancelled, a later showDialog brings up no dialog.
 */
package velvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.appsflyer.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void forcedUpdateOpensTheStoreLinkAndACancelledNoticeStopsFurtherDialogs() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // SdkContext gets the activity whose started intents are checked below, and the foreground
        // flag is set before any dialog is asked for.
        SdkContext.setActivity(activity);
        SdkContext.foreground = true;

        // forced update: shown, its button opens the update link
        DialogHelper.getInstance().showDialog("update", true, "", "market://details?id=com.android.game");
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("update", shadowOf(update).getMessage().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted, so the started intent is in place
        // before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.android.game", opened.getDataString());
        assertFalse(update.isShowing());

        // server notice: its button opens the notice's H5 page; once cancelled, no more dialogs
        DialogHelper.getInstance().showDialog("notice", false, "https://h5.test/notice", "");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("notice", shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call takes the next intent, so this is the notice's; the
        // update's was already taken above.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        DialogHelper.getInstance().showDialog("notice", false, "https://h5.test/notice", "");
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the dialog, rather than clicking its button, is the step the final check ties
        // to stopping later dialogs.
        again.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting clears the latest-dialog record, so the null below can only mean the "later"
        // call built no dialog.
        ShadowAlertDialog.reset();
        DialogHelper.getInstance().showDialog("later", false, "", "");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
