/*
 * Bundles ciphertext with its initialization vector as one Serializable value whose text form,
 * equality and hash all follow array contents, not array identity.
 */
package dev.quatavel.heal.appbase.biometric.manager.model

import java.io.Serializable
import java.util.Arrays

internal class CipherTextWrapper(
    val cipherText: ByteArray,
    val initializationVector: ByteArray
) : Serializable {

    override fun toString(): String {
        return "CipherTextWrapper(cipherText=${Arrays.toString(cipherText)}, " +
                "initializationVector=${Arrays.toString(initializationVector)})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so null or an object of any other class is unequal.
        if (javaClass != other?.javaClass) return false

        other as CipherTextWrapper

        if (!cipherText.contentEquals(other.cipherText)) return false
        return initializationVector.contentEquals(other.initializationVector)
    }

    /**
     * Mixes both content hashes, so wrappers that are equal under equals hash the same.
     */
    override fun hashCode(): Int {
        var result = cipherText.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }
}
