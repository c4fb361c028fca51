/*
 * Checks PhoneUtils as plain JUnit without Android: tidyPhone strips spaces and passes null
 * through, and isPhoneNumber accepts only 11 digits in the prefixes shown.
 */
package wksc.com.company.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PhoneUtilsTest {

    @Test
    public void tidyPhoneDropsTheSpacesTheFormTypesIn() {
        assertEquals("13900000002", PhoneUtils.tidyPhone("139 0000 0002"));
        // A lone space becomes the empty string, not null.
        assertEquals("", PhoneUtils.tidyPhone(" "));
        assertNull(PhoneUtils.tidyPhone(null));
    }

    @Test
    public void onlyElevenDigitMainlandMobilesPass() {
        assertTrue(PhoneUtils.isPhoneNumber("13900000002"));
        assertTrue(PhoneUtils.isPhoneNumber("19912345678"));
        // A leading 12 fails, so the second digit matters as well as the leading 1.
        assertFalse(PhoneUtils.isPhoneNumber("12900000002"));
        assertFalse(PhoneUtils.isPhoneNumber("1390000000"));
        assertFalse(PhoneUtils.isPhoneNumber("139000000021"));
        // isPhoneNumber does not strip spaces itself, so a spaced number fails until it goes
        // through tidyPhone.
        assertFalse(PhoneUtils.isPhoneNumber("139 0000 0002"));
        assertFalse(PhoneUtils.isPhoneNumber("1390000000a"));
        assertFalse(PhoneUtils.isPhoneNumber(null));
    }
}
