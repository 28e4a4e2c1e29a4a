package keys2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import utils.ToastUtils;

import keyencoding.KeyEncoder;

import keyparams.KeyInfo;

import keyspec.KeySpec;

/**
 * Equality compares only the key data arrays, and keySpec is ignored.
 */
public final class PrivateKeyWrapper implements Key, PrivateKey
{
    public transient KeyInfo privateKeyInfo;

    public transient KeySpec keySpec;

    public boolean equals(Object o)
    {
        if (!(o instanceof PrivateKeyWrapper))
        {
            return false;
        }

        PrivateKeyWrapper key = (PrivateKeyWrapper)o;

        return Arrays.equals(ToastUtils.copy(this.privateKeyInfo.data), ToastUtils.copy(key.privateKeyInfo.data));
    }

    public String getAlgorithm()
    {
        return "NH";
    }

    public byte[] getEncoded()
    {
        try
        {
            return KeyEncoder.createKeyInfo(privateKeyInfo, keySpec).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null rather than an exception.
            return null;
        }
    }

    public String getFormat()
    {
        return "PKCS#8";
    }


    public int hashCode()
    {
        short[] p = ToastUtils.copy(privateKeyInfo.data);

        if (p == null)
        {
            return 0;
        }

        int i = p.length;
        int c = i + 1;

        // Walks from the last element down and keeps only each value's low byte, so {1,2} gives 3,
        // then 769, then 197632.
        while (--i >= 0)
        {
            c *= 257;
            c ^= (p[i] & 0xff);
        }

        return c;
    }
}
