/*
 * Models an X.509 AlgorithmIdentifier: an object identifier with optional parameters, encoded as
 * an ASN.1 SEQUENCE of one or two elements. toAsnObject builds that sequence. getInstance returns
 * an existing instance unchanged, or rebuilds one from anything Asn1Sequence.getInstance accepts.
 */
package crypto.asn1.x509;

import java.util.concurrent.ConcurrentHashMap;

import asn1.Asn1Encodable;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.BasicSequence;

public final class AlgorithmIdentifier extends Asn1Object {
    public Asn1ObjectIdentifier algorithm;
    public Asn1Encodable parameters;

    public AlgorithmIdentifier(Asn1ObjectIdentifier oid) {
        this.algorithm = oid;
    }

    public AlgorithmIdentifier(Asn1ObjectIdentifier oid, Asn1Object params) {
        this.algorithm = oid;
        this.parameters = params;
    }

    @Override // asn1.Asn1Object
    public final Asn1Primitive toAsnObject() {
        Asn1EncodableVector vector = new Asn1EncodableVector(2);
        vector.add(this.algorithm);
        Asn1Encodable params = this.parameters;
        // When the parameters are null they are left out entirely, which gives a one-element
        // sequence.
        if (params != null) {
            vector.add(params);
        }
        BasicSequence sequence = new BasicSequence(vector, false);
        sequence.cachedLength = -1;
        return sequence;
    }

    public AlgorithmIdentifier() {
    }

    public static AlgorithmIdentifier getInstance(Object o) {
        if (o instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) o;
        }
        // A null input returns null instead of throwing.
        if (o != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(o);
            AlgorithmIdentifier algId = new AlgorithmIdentifier();
            // Only one- or two-element sequences are accepted; a three-element sequence throws
            // "Bad sequence size: 3".
            if (sequence.size() < 1 || sequence.size() > 2) {
                throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
            }
            Asn1Encodable objid = sequence.getObjectAt(0);
            // Touches the identifier class so that it is initialised; the value is unused.
            ConcurrentHashMap cache = Asn1ObjectIdentifier.cache;
            Asn1ObjectIdentifier identifier;
            // A first element that is already an identifier, or null, is used as is. Anything else
            // is converted with toAsnObject and must yield an Asn1ObjectIdentifier, or an
            // exception naming its class is thrown.
            if (objid != null && !(objid instanceof Asn1ObjectIdentifier)) {
                Asn1Primitive primitive = objid.toAsnObject();
                if (!(primitive instanceof Asn1ObjectIdentifier)) {
                    throw new IllegalArgumentException("illegal object in getInstance: ".concat(objid.getClass().getName()));
                }
                identifier = (Asn1ObjectIdentifier) primitive;
            } else {
                identifier = (Asn1ObjectIdentifier) objid;
            }
            algId.algorithm = identifier;
            // A second element, when present, is stored unconverted as the parameters.
            if (sequence.size() == 2) {
                algId.parameters = sequence.getObjectAt(1);
            } else {
                algId.parameters = null;
            }
            return algId;
        }
        return null;
    }
}
