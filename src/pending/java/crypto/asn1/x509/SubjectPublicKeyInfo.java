/*
 * Models an X.509 SubjectPublicKeyInfo: an AlgorithmIdentifier followed by the public key in a bit
 * string, encoded as a two-element ASN.1 SEQUENCE in that order. The constructors wrap either raw
 * key bytes or the encoded form of an ASN.1 key object. getInstance parses a sequence back into
 * this type, and parsePublicKey decodes the bit string's contents.
 */
package crypto.asn1.x509;

import java.io.IOException;
import java.util.Enumeration;

import asn1.Asn1BitString;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.BasicBitString;
import asn1.BasicSequence;

public final class SubjectPublicKeyInfo extends Asn1Object {
    public Asn1BitString subjectPublicKey;
    public AlgorithmIdentifier algorithmId;

    public SubjectPublicKeyInfo(AlgorithmIdentifier algId, byte[] publicKey) {
        this.subjectPublicKey = new BasicBitString(publicKey, 0);
        this.algorithmId = algId;
    }

    public SubjectPublicKeyInfo(AlgorithmIdentifier algId, Asn1Object publicKey) throws IOException {
        // The key object is turned into its primitive and then encoded, so the bit string holds
        // the encoded bytes. Any IOException from getEncoded propagates to the caller.
        this.subjectPublicKey = new BasicBitString(publicKey.toAsnObject().getEncoded(), 0);
        this.algorithmId = algId;
    }

    @Override // asn1.Asn1Object
    public final Asn1Primitive toAsnObject() {
        Asn1EncodableVector vector = new Asn1EncodableVector(2);
        vector.add(this.algorithmId);
        vector.add(this.subjectPublicKey);
        BasicSequence sequence = new BasicSequence(vector, false);
        sequence.cachedLength = -1;
        return sequence;
    }

    public SubjectPublicKeyInfo() {
    }

    public static SubjectPublicKeyInfo getInstance(Object o) {
        if (o instanceof SubjectPublicKeyInfo) {
            return (SubjectPublicKeyInfo) o;
        }
        // A null input returns null instead of throwing.
        if (o != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(o);
            SubjectPublicKeyInfo key = new SubjectPublicKeyInfo();
            // Exactly two elements are required. They are read in order through the enumeration:
            // the first parsed as an AlgorithmIdentifier, the second as a bit string.
            if (sequence.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
            }
            Enumeration objects = sequence.getObjects();
            key.algorithmId = AlgorithmIdentifier.getInstance(objects.nextElement());
            key.subjectPublicKey = Asn1BitString.getInstance(objects.nextElement());
            return key;
        }
        return null;
    }

    public final Asn1Primitive parsePublicKey() throws IOException {
        // Reverses the object constructor by parsing the bit string's octets back into an ASN.1
        // primitive. Malformed bytes surface as an IOException.
        return Asn1Primitive.fromByteArray(this.subjectPublicKey.getOctets());
    }
}
