package com.sytevio.yydj;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sytevio.yydj.common_utils.utils.RegexValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input checks that the contact, e-mail and publish forms run before they send anything. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void phoneEmailAndFileNameRules() {
        assertTrue(RegexValidator.isPhoneNumber("13812345678"));
        assertFalse(RegexValidator.isPhoneNumber("12812345678"));
        assertFalse(RegexValidator.isPhoneNumber(""));
        assertTrue(RegexValidator.isEmail("a.b@example.com"));
        assertFalse(RegexValidator.isEmail("a.b@example"));
        assertFalse(RegexValidator.isValidFileName("a/b"));
    }
}
