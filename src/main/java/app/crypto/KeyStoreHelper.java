/*
 * Contract for keys kept under a string alias: get or create a secret key, delete it, and obtain a
 * cipher to use with it.
 */
package app.crypto;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public interface KeyStoreHelper {
  SecretKey getOrCreateKey(String key);

  void deleteKey(String key) throws KeyStoreException, NoSuchAlgorithmException, CertificateException;

  Cipher createCipher();
}
