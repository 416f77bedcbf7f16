/*
 * Pairs a hash and a signature algorithm with an optional OID.
 */
package app.verification

import app.asn1.ObjectIdentifier

data class HashAndSign(val hash: HashAlgorithm, val sign: SignAlgorithm, val oid: ObjectIdentifier?) {
    /**
     * For hash name H and sign name S this gives "HwithS".
     */
    val name = hash.name + "with" + sign.name
}
