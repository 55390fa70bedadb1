/*
 * Checks that LoadJNI.getMd5 of two strings equals the MD5 of their concatenation, written as
 * lowercase hex.
 */
package com.cyrarex.tablet;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadJNITest {

    @Test
    public void md5OfBothInputs() throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest("1700000000abcdef".getBytes("UTF-8"));
        // Signum 1 keeps the number positive and %032x pads leading zeros, so a digest starting
        // with zero bytes still gives 32 digits.
        assertEquals(String.format("%032x", new BigInteger(1, digest)),
                LoadJNI.getMd5("1700000000", "abcdef"));
    }
}
