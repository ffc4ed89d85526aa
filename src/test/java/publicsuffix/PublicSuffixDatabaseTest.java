package publicsuffix;

import org.junit.Test;

public class PublicSuffixDatabaseTest {

    // The caller names the list's resource; without one there is no list to look up.
    @Test(expected = IllegalStateException.class)
    public void lookupWithoutTheListFails() {
        PublicSuffixDatabase.PUBLIC_SUFFIX_RESOURCE = "/no/such/list.gz";
        PublicSuffixDatabase.getInstance().getEffectiveTldPlusOne("www.example.com");
    }
}
