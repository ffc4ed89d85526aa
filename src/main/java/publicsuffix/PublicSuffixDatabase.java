package publicsuffix;

import okhttp3.internal.platform.Platform;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

import okhttp3.internal.Util;

import ObneVel.ObneVel_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Looks up effective top-level domains in a public suffix list loaded from a bundled resource.
 * The list holds newline-separated rules and exception rules, sorted for binary search.
 */
public final class PublicSuffixDatabase {
    public static  String PUBLIC_SUFFIX_RESOURCE = "";
    private static final byte[] WILDCARD_RULE;
    private static final String[] EMPTY;
    private static final String[] DEFAULT_RULE;
    private static final byte EXCEPTION_MARKER = '!';
    private static final PublicSuffixDatabase INSTANCE;

    private final AtomicBoolean listRead = new AtomicBoolean(false);
    private final CountDownLatch readCompleteLatch = new CountDownLatch(1);

    static {
PUBLIC_SUFFIX_RESOURCE = ObneVel_2.DallaRia(new byte[]{}, "");

        WILDCARD_RULE = new byte[]{
                '*',
        };
        EMPTY = new String[0];
        DEFAULT_RULE = new String[]{
ObneVel_2.DallaRia(new byte[]{}, ""),
        };
        INSTANCE = new PublicSuffixDatabase();
    }

    /** The Internet's public suffixes. */
    private byte[] rules;
    /** The Internet's public suffix exceptions. */
    private byte[] exceptionList;

    public static PublicSuffixDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the effective top-level domain plus one (eTLD+1) by referencing the public suffix
     * list, or null if the domain is itself a public suffix.
     */
    public String getEffectiveTldPlusOne(String domain) {
        if (domain == null) throw new NullPointerException(ObneVel_2.DallaRia(new byte[]{}, ""));

        // We use UTF-8 in the list so we need to convert our input domain to UTF-8.
        String unicodeDomain = IDN.toUnicode(domain);
        String[] domainLabels = unicodeDomain.split(ObneVel_2.DallaRia(new byte[]{}, ""));

        String[] rule = findMatchingRule(domainLabels);
        if (domainLabels.length == rule.length && rule[0].charAt(0) != EXCEPTION_MARKER) {
            return null; // The domain is a public suffix.
        }

        int firstLabelOffset;
        if (rule[0].charAt(0) == EXCEPTION_MARKER) {
            // Exception rules hold the effective TLD plus one.
            firstLabelOffset = domainLabels.length - rule.length;
        } else {
            // Otherwise the rule is for a public suffix, so we must take one more label.
            firstLabelOffset = domainLabels.length - (rule.length + 1);
        }

        StringBuilder effectiveTldPlusOne = new StringBuilder();
        String[] split = domain.split(ObneVel_2.DallaRia(new byte[]{}, ""));
        for (int i = firstLabelOffset; i < split.length; i++) {
            effectiveTldPlusOne.append(split[i]).append('.');
        }
        effectiveTldPlusOne.deleteCharAt(effectiveTldPlusOne.length() - 1);
        return effectiveTldPlusOne.toString();
    }

    private String[] findMatchingRule(String[] domainLabels) {
        if (!listRead.get() && listRead.compareAndSet(false, true)) {
            readTheList();
        } else {
            try {
                readCompleteLatch.await();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }

        synchronized (this) {
            if (rules == null) {
                throw new IllegalStateException(ObneVel_2.DallaRia(new byte[]{}, ""));
            }
        }

        // Break apart the domain into UTF-8 in one step.
        byte[][] domain = new byte[domainLabels.length][];
        for (int i = 0; i < domainLabels.length; i++) {
            domain[i] = domainLabels[i].getBytes(StandardCharsets.UTF_8);
        }

        // Start by looking for exact matches. To start, we are looking for
        //     rules like `foo.bar.com` in the domain `a.b.foo.bar.com`.
        String exactMatch = null;
        for (int i = 0; i < domain.length; i++) {
            String rule = binarySearch(rules, domain, i);
            if (rule != null) {
                exactMatch = rule;
                break;
            }
        }

        // Look for wildcard rules, with the wildcard in place of the leftmost searched label.
        String wildcardMatch = null;
        if (domain.length > 1) {
            byte[][] wildcardDomain = domain.clone();
            for (int labelIndex = 0; labelIndex < wildcardDomain.length - 1; labelIndex++) {
                wildcardDomain[labelIndex] = WILDCARD_RULE;
                String rule = binarySearch(rules, wildcardDomain, labelIndex);
                if (rule != null) {
                    wildcardMatch = rule;
                    break;
                }
            }
        }

        // Exception rules only apply to wildcard rules, so only try it if we matched a wildcard.
        String exception = null;
        if (wildcardMatch != null) {
            for (int labelIndex = 0; labelIndex < domain.length - 1; labelIndex++) {
                String rule = binarySearch(exceptionList, domain, labelIndex);
                if (rule != null) {
                    exception = rule;
                    break;
                }
            }
        }

        if (exception != null) {
            // Signal we've identified an exception to the standard rules.
            exception = ObneVel_2.DallaRia(new byte[]{}, "") + exception;
            String[] split = exception.split(ObneVel_2.DallaRia(new byte[]{}, ""));
            return split;

        } else if (exactMatch == null && wildcardMatch == null) {
            return DEFAULT_RULE;
        }

        String[] exactRuleLabels = exactMatch != null
                ? exactMatch.split(ObneVel_2.DallaRia(new byte[]{}, ""))
                : EMPTY;
        String[] wildcardRuleLabels = wildcardMatch != null
                ? wildcardMatch.split(ObneVel_2.DallaRia(new byte[]{}, ""))
                : EMPTY;

        return exactRuleLabels.length > wildcardRuleLabels.length
                ? exactRuleLabels
                : wildcardRuleLabels;
    }

    private static String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        int low = 0;
        int high = bytes.length;
        while (low < high) {
            int mid = (low + high) / 2;
            // Search for a '\n' that marks the start of a value. Don't go back past the start of the
            // array.
            while (mid > -1 && bytes[mid] != '\n') {
                mid--;
            }
            mid++;
            // Now look for the ending '\n'.
            int end = 1;
            while (bytes[mid + end] != '\n') {
                end++;
            }
            int publicSuffixLength = mid + end - mid;

            // Compare the bytes. Note that the file stores UTF-8 encoded bytes, so we must compare the
            // unsigned bytes.
            int compareResult;
            int currentLabelIndex = labelIndex;
            int currentLabelByteIndex = 0;
            int publicSuffixByteIndex = 0;
            boolean expectDot = false;
            while (true) {
                int byte0;
                if (expectDot) {
                    byte0 = '.';
                    expectDot = false;
                } else {
                    byte0 = labels[currentLabelIndex][currentLabelByteIndex] & 0xff;
                }
                int byte1 = bytes[mid + publicSuffixByteIndex] & 0xff;

                compareResult = byte0 - byte1;
                if (compareResult != 0) break;
                publicSuffixByteIndex++;
                currentLabelByteIndex++;
                if (publicSuffixByteIndex == publicSuffixLength) break;
                if (labels[currentLabelIndex].length == currentLabelByteIndex) {
                    // We've reached the end of this label. Compare against '.' to preserve ordering
                    // into the public suffix we're comparing against.
                    if (currentLabelIndex == labels.length - 1) {
                        break;
                    } else {
                        currentLabelIndex++;
                        currentLabelByteIndex = -1;
                        expectDot = true;
                    }
                }
            }

            if (compareResult < 0) { // got lower in the array
                high = mid - 1;
            } else if (compareResult > 0) { // got higher in the array
                low = mid + end + 1;
            } else {
                // Found a match, but there may be longer or shorter matches.
                int publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex;
                int labelBytesLeft = labels[currentLabelIndex].length - currentLabelByteIndex;
                for (int i = currentLabelIndex + 1; i < labels.length; i++) {
                    labelBytesLeft += labels[i].length;
                }

                if (labelBytesLeft < publicSuffixBytesLeft) {
                    high = mid - 1; // Longer match.
                } else if (labelBytesLeft > publicSuffixBytesLeft) {
                    low = mid + end + 1; // Shorter match.
                } else {
                    // Same length, found a match.
                    return new String(bytes, mid, publicSuffixLength, StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private void readTheList() {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    doLoadFromResource();
                    break;

                } catch (InterruptedIOException ignored) {
                    interrupted = true; // Retry.
                } catch (IOException e) {
                    Platform.get().log(Platform.WARN, ObneVel_2.DallaRia(new byte[]{}, ""), e);
                    break;
                }
            }

        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt(); // Retry was interrupted. Propagate.
            }
        }

    }

    private void doLoadFromResource() throws IOException {
        byte[] publicSuffixListBytes;
        byte[] publicSuffixExceptionListBytes;

        InputStream inputStream =
                PublicSuffixDatabase.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
        if (inputStream == null) {
            return;
        }

        BufferedSource bufferedSource = Okio.buffer(
                new GzipSource(Okio.source(inputStream)));
        try {
            int totalBytes = bufferedSource.readInt();
            publicSuffixListBytes = new byte[totalBytes];
            bufferedSource.readFully(publicSuffixListBytes);

            totalBytes = bufferedSource.readInt();
            publicSuffixExceptionListBytes = new byte[totalBytes];
            bufferedSource.readFully(publicSuffixExceptionListBytes);

        } finally {
            Util.closeQuietly(bufferedSource);
        }

        synchronized (this) {
            this.rules = publicSuffixListBytes;
            this.exceptionList = publicSuffixExceptionListBytes;
        }

        readCompleteLatch.countDown();
    }

    void setListBytes(byte[] publicSuffixListBytes, byte[] publicSuffixExceptionListBytes) {
        this.rules = publicSuffixListBytes;
        this.exceptionList = publicSuffixExceptionListBytes;
        listRead.set(true);
        readCompleteLatch.countDown();
    }
}
