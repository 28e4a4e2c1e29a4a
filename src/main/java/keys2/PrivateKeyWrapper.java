/*
 * Exposes NewHope private key parameters through the Java Key API, reporting algorithm NH and a
 * PKCS#8 encoding built from the parameters plus optional attributes.
 */
package keys2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters;

/**
 * Equality compares only the key data arrays, and attributes is ignored.
 */
public final class PrivateKeyWrapper implements Key, PrivateKey
{
    /**
     * Marked transient, so default Java serialization skips both fields.
     */
    public transient NHPrivateKeyParameters params;

    public transient ASN1Set attributes;

    public boolean equals(Object o)
    {
        if (!(o instanceof PrivateKeyWrapper))
        {
            return false;
        }

        PrivateKeyWrapper key = (PrivateKeyWrapper)o;

        return Arrays.equals(this.params.getSecData(), key.params.getSecData());
    }

    public String getAlgorithm()
    {
        return "NH";
    }

    public byte[] getEncoded()
    {
        try
        {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(params, attributes).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure is reported as null instead of an exception.
            return null;
        }
    }

    public String getFormat()
    {
        return "PKCS#8";
    }


    public int hashCode()
    {
        short[] p = params.getSecData();

        if (p == null)
        {
            // Null key data hashes to 0.
            return 0;
        }

        int i = p.length;
        // Starts from length plus one and folds in only the low byte of each element, from last to
        // first; for example, data {3} gives c=2, then 2*257=514, then 514^3=513.
        int c = i + 1;

        while (--i >= 0)
        {
            c *= 257;
            c ^= (p[i] & 0xff);
        }

        return c;
    }
}
