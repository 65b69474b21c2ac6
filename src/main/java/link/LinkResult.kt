package link

import dev.quatavel.heal.appbase.biometric.manager.model.CipherTextWrapper
import javax.crypto.Cipher

/**
 * Whether the stored biometric link can be checked: the cipher ready to decrypt the stored text,
 * or why not (code 200: never linked).
 */
sealed class LinkResult {
    internal data class Success(val cipher: Cipher, val cipherTextWrapper: CipherTextWrapper) : LinkResult()

    data class Error(val message: String = "", val code: Int? = null) : LinkResult()
}
