package com.quaderio.android.model.utility.java;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import io.tempo.Tempo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * util fot Security
 */
public class HelperSecurity {

    public static final String KEYSTORE_ALIAS = "RSA_KEY_ALIAS";
    public static final String CHARSET_NAME = "ISO-8859-1";
    protected static final String SSL_PROVIDER_2 = "AndroidOpenSSL";
    protected static final String SSL_PROVIDER = "AndroidKeyStoreBCWorkaround";
    protected static final String AES_CIPHER_COMPAT = "AES/CBC/PKCS5PADDING";
    protected static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding";
    protected static final int IV_LENGTH = 16;
    protected static final int ONE_MINUTE = 60000;
    protected static final int ONE_SECOND = 1000;
    protected static final int TWO_MINUTES = 120000;
    public static final String AES_KEY_FILE = "AES_KEY_FILE";
    public static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    private static final String LOG_TAG = HelperSecurity.class.getName();
    protected static final SecureRandom RANDOM = new SecureRandom();


    private static KeyStore loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        final KeyStore androidKeystore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        androidKeystore.load(null);
        return androidKeystore;
    }

    /**
     * create RSA AndroidKeyStore
     *
     * @param context context of application
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws IOException
     */
    public static void generateRSAKeys(Context context) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, KeyStoreException, CertificateException, IOException {
        KeyStore androidKeystore = loadKeyStore();
        if (!androidKeystore.containsAlias(KEYSTORE_ALIAS)) {// Create a start and "end" date range in which our key will be valid.
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 25);
            KeyPairGenerator rsaKeyPairGenerator;
            rsaKeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER);
            rsaKeyPairGenerator.initialize(HelperJava.hasPIE() ? new KeyGenParameterSpec.Builder(KEYSTORE_ALIAS, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT).setCertificateSerialNumber(BigInteger.ONE).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).setCertificateSubject(new X500Principal("CN=Sample Name, O=Android Authority")).build() : new KeyPairGeneratorSpec.Builder(context).setAlias(KEYSTORE_ALIAS).setEndDate(end.getTime()).setStartDate(start.getTime()).setSerialNumber(BigInteger.ONE).setSubject(new X500Principal("CN=Sample Name, O=Android Authority")).build());
            rsaKeyPairGenerator.generateKeyPair();
            Log.d("TagTT", "aliases: " + androidKeystore.aliases());
        }
    }

    /**
     * delete RSA AndroidKeyStore
     */
    public static void deleteDefaultKey() {
        try {
            KeyStore androidKeystore = loadKeyStore();
            androidKeystore.deleteEntry(KEYSTORE_ALIAS);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error while deleting key", e);
        }
    }

    /**
     * load RSA PublicKey from KeyStore
     *
     * @return return null if it can't found PublicKey else return its
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    private static PublicKey loadRSAKeysPublic() throws NoSuchAlgorithmException, CertificateException, IOException, UnrecoverableEntryException, KeyStoreException {
        try {
            KeyStore keyStore;
            keyStore = loadKeyStore();

            PublicKey returnKey = null;
            if (keyStore.containsAlias(KEYSTORE_ALIAS) && keyStore.entryInstanceOf(KEYSTORE_ALIAS, KeyStore.PrivateKeyEntry.class)) {
                Certificate cert;
                if (HelperJava.hasPIE()) {
                    cert = keyStore.getCertificate(KEYSTORE_ALIAS);
                    returnKey = cert.getPublicKey();
                } else {
                    cert = ((KeyStore.PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null)).getCertificate();
                    returnKey = cert.getPublicKey();
                }
            }

            firstTime = 0;
            return returnKey;
        } catch (UnrecoverableKeyException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), getFirstTime()) > 0) {
                throw e;
            } else {
                return loadRSAKeysPublic();
            }
        } catch (UnrecoverableEntryException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), getFirstTime()) > 0) {
                throw e;
            } else {
                return loadRSAKeysPublic();
            }
        } catch (KeyStoreException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), getFirstTime()) > 0) {
                throw e;
            } else {
                return loadRSAKeysPublic();
            }
        }
    }

    /**
     * load RSA PrivateKey from KeyStore
     *
     * @return return null if it can't found PrivateKey else return its
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws IOException
     * @throws KeyStoreException
     * @throws UnrecoverableEntryException
     */
    private static PrivateKey loadRSAKeysPrivate() throws NoSuchAlgorithmException, CertificateException, IOException, KeyStoreException, UnrecoverableEntryException {
        try {
            KeyStore keyStore;
            keyStore = loadKeyStore();

            PrivateKey returnKey = null;
            if (keyStore.containsAlias(KEYSTORE_ALIAS) && keyStore.entryInstanceOf(KEYSTORE_ALIAS, KeyStore.PrivateKeyEntry.class)) {
                if (HelperJava.hasPIE()) {
                    returnKey = (PrivateKey) keyStore.getKey(KEYSTORE_ALIAS, null);
                } else {
                    returnKey = ((KeyStore.PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null)).getPrivateKey();
                }
            }

            firstTime = 0;
            return returnKey;
        } catch (UnrecoverableKeyException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), getFirstTime()) > 0) {
                throw e;
            } else {
                return loadRSAKeysPrivate();
            }
        } catch (UnrecoverableEntryException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), getFirstTime()) > 0) {
                throw e;
            } else {
                return loadRSAKeysPrivate();
            }
        } catch (KeyStoreException e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            traceE(LOG_TAG, Log.getStackTraceString(e));
            try {
                Thread.sleep(ONE_SECOND);
            } catch (InterruptedException interruption) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (getMinuteDiff(System.currentTimeMillis(), (getFirstTime())) > 0) {
                throw e;
            } else {
                return loadRSAKeysPrivate();
            }
        }
    }

    /**
     * generate AES key and encrypt it using RSA Keys amd store all in file sistem
     *
     * @param context context of application
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchProviderException
     * @throws UnrecoverableEntryException
     * @throws IOException
     * @throws InvalidAlgorithmParameterException
     */
    public static void generateAESKey(Context context) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, KeyStoreException, CertificateException, NoSuchProviderException, UnrecoverableEntryException, IOException, InvalidAlgorithmParameterException {
        if (FileUtil.readDataDisk(context, AES_KEY_FILE) == null) {
            KeyGenerator keyGen;
            SecretKey secretKey;
            keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
            secretKey = keyGen.generateKey();
            try {
                FileUtil.saveDataDisk(context, RSAEncrypt(secretKey.getEncoded()), AES_KEY_FILE);
            } catch (Exception e) {
                traceE(LOG_TAG, "Invalid key trying to generate another");
                deleteDefaultKey();
                generateRSAKeys(context);
                FileUtil.saveDataDisk(context, RSAEncrypt(secretKey.getEncoded()), AES_KEY_FILE);
            }
        }
    }

    /**
     * encrypte using RSA PublicKey
     *
     * @param data data to encrypte
     * @return crypted text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws UnrecoverableEntryException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String encryptRSAToString(String data) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, CertificateException, UnrecoverableEntryException, KeyStoreException, IOException, BadPaddingException, IllegalBlockSizeException {
        return encryptRSAToByte(data.getBytes("UTF-8"));
    }

    /**
     * encrypte using RSA PublicKey
     *
     * @param data data to encrypte
     * @return crypted text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws UnrecoverableEntryException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String encryptRSAToByte(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, CertificateException, UnrecoverableEntryException, KeyStoreException, IOException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(RSA_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, loadRSAKeysPublic());
        byte[] cipherText = cipher.doFinal(data);
        return new String(Base64.encode(cipherText, Base64.DEFAULT));
    }

    /**
     * decrypte using RSA PrivateKey
     *
     * @param context context of application
     * @param text    crypte text
     * @return data
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws IOException
     * @throws CertificateException
     * @throws InvalidAlgorithmParameterException
     */
    public static String decryptRSAToString(Context context, String text) throws KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, IOException, CertificateException, InvalidAlgorithmParameterException {
        return new String(decryptRSAToByte(context, text));
    }

    /**
     * decrypte using RSA PrivateKey
     *
     * @param context context of application
     * @param text    crypte text
     * @return data
     * @throws KeyStoreException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws IOException
     * @throws CertificateException
     * @throws InvalidAlgorithmParameterException
     */
    public static byte[] decryptRSAToByte(Context context, String text) throws KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, IOException, CertificateException, InvalidAlgorithmParameterException {
        try {
            byte[] cipherText;
            Cipher output = Cipher.getInstance(RSA_CIPHER);
            output.init(Cipher.DECRYPT_MODE, loadRSAKeysPrivate());
            cipherText = output.doFinal(Base64.decode(text, Base64.DEFAULT));
            return cipherText;
        } catch (Exception e) {
            traceE(LOG_TAG, "RSA decryption failed");
            generateRSAKeys(context);
            throw sneakyThrow(e);
        }
    }

    /**
     * encrypte using RSA PublicKey
     *
     * @param data data to encrypte
     * @return crypted text
     * @throws KeyStoreException
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws IOException
     * @throws CertificateException
     */

    private static byte[] RSAEncrypt(final byte[] data) throws KeyStoreException, UnrecoverableEntryException, NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException, CertificateException {
        Cipher inputCipher = null;
        try {
            inputCipher = Cipher.getInstance(RSA_CIPHER, SSL_PROVIDER);
        } catch (Exception e) {
        }
        if (inputCipher == null) {
            inputCipher = Cipher.getInstance(RSA_CIPHER, SSL_PROVIDER_2);
        }

        inputCipher.init(Cipher.ENCRYPT_MODE, loadRSAKeysPublic());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outputStream, inputCipher);
        cipherOutputStream.write(data);
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    /**
     * decrypte using RSA PrivateKey
     *
     * @param context context of application
     * @param data    crypte text
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws IOException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws CertificateException
     */
    private static byte[] RSADecrypt(Context context, final byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, IOException, UnrecoverableEntryException, KeyStoreException, CertificateException {

        Exception thrown = null;
        try {

            Cipher outputCipher = null;
            try {
                outputCipher = Cipher.getInstance(RSA_CIPHER, SSL_PROVIDER);
            } catch (Exception e) {
                traceE(LOG_TAG, Log.getStackTraceString(e));
            }
            if (outputCipher == null) {
                outputCipher = Cipher.getInstance(RSA_CIPHER, SSL_PROVIDER_2);
            }

            outputCipher.init(Cipher.DECRYPT_MODE, loadRSAKeysPrivate());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(data), outputCipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }
            return bytes;
        } catch (Exception e) {
            thrown = e;
        }

        deleteDefaultKey();
        FileUtil.removeDataDisk(context, AES_KEY_FILE);
        throw sneakyThrow(thrown);
    }

    /**
     * encrypte using AES from File In System and RSA
     *
     * @param context context of application
     * @param value   data to crypte
     * @return crypte text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws IOException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    public static String encryptAESCompat(Context context, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, KeyStoreException {
        String key;
        if (isRSAKeysGenerate()) {
            key = encrypt_dataIV(RSADecrypt(context, FileUtil.readDataDisk(context, AES_KEY_FILE)), value);
        } else {
            key = encrypt_data(context, value);
        }
        return key;
    }

    /**
     * encrypte using AES from File In System and RSA
     *
     * @param context context of application
     * @param value   data to crypte
     * @return crypte text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws IOException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     * @throws ShortBufferException
     */
    public static String encryptAESCompat(Context context, byte[] value) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, KeyStoreException, ShortBufferException {
        String key;
        try {
            if (isRSAKeysGenerate()) {
                key = encrypt_dataIV(RSADecrypt(context, FileUtil.readDataDisk(context, AES_KEY_FILE)), value);
            } else {
                key = encrypt_data(context, value);
            }
        } catch (Exception e) {
            traceE(LOG_TAG, e.fillInStackTrace());
            throw sneakyThrow(e);
        }

        return key;
    }

    /**
     * decrypte using AES from File In System and RSA
     *
     * @param context context of application
     * @param value   crypte text
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws IOException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    public static String decryptAESCompat(Context context, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, KeyStoreException {
        String key;
        if (isRSAKeysGenerate()) {
            key = decrypt_dataIV(RSADecrypt(context, FileUtil.readDataDisk(context, AES_KEY_FILE)), value);
        } else {
            key = decrypt_data(context, value);
        }
        return key;
    }

    /**
     * decrypte using AES from File In System and RSA
     *
     * @param context context of application
     * @param value   crypte text
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws IOException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws KeyStoreException
     */
    public static byte[] decryptAESCompatByte(Context context, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, IOException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, KeyStoreException {
        byte[] key = null;
        try {
            if (isRSAKeysGenerate()) {
                key = decrypt_dataIVByte(RSADecrypt(context, FileUtil.readDataDisk(context, AES_KEY_FILE)), value);
            } else {
                key = decrypt_dataByte(context, value);
            }
        } catch (Exception e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            key = decrypt_dataByte(context, value);
        }
        return key;
    }

    private static byte[] prependIV(byte[] IV, byte[] ciphertext) {
        byte[] out = new byte[IV.length + ciphertext.length];
        System.arraycopy(IV, 0, out, 0, IV.length);
        System.arraycopy(ciphertext, 0, out, IV.length, ciphertext.length);
        return out;
    }

    private static byte[][] splitIV(byte[] data) {
        byte[] IV = new byte[IV_LENGTH];
        byte[] body = new byte[data.length - IV_LENGTH];
        System.arraycopy(data, 0, IV, 0, IV_LENGTH);
        System.arraycopy(data, IV_LENGTH, body, 0, data.length - IV_LENGTH);
        return new byte[][]{IV, body};
    }

    /**
     * check if key is already generate
     *
     * @return ture if key is generate and false if not
     */
    public static boolean isRSAKeysGenerate() {
        try {
            KeyStore androidKeystore = loadKeyStore();
            return androidKeystore.containsAlias(KEYSTORE_ALIAS);
        } catch (Exception e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * encrypt using AES
     *
     * @param key   key for AES
     * @param value data to encrypte
     * @return crypted data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String encrypt_data(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encrypted = cipher.doFinal((value.getBytes()));
        encrypted = Base64.encode(encrypted, Base64.DEFAULT);
        return new String(encrypted);
    }

    /**
     * encrypt using AES
     *
     * @param key   key for AES
     * @param value data to encrypte
     * @return crypted data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String encrypt_data(byte[] key, byte[] value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encrypted = cipher.doFinal((value));
        encrypted = Base64.encode(encrypted, Base64.DEFAULT);
        return new String(encrypted);
    }

    /**
     * decrypt using AES
     *
     * @param key   key for AES
     * @param value data to decrypt
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static String decrypt_data(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] original = cipher.doFinal(Base64.decode(value.getBytes(), Base64.DEFAULT));
        original = new String(original).getBytes();
        return new String(original);
    }

    /**
     * decrypt using AES
     *
     * @param key   key for AES
     * @param value data to decrypt
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static byte[] decrypt_dataByte(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] original = cipher.doFinal(Base64.decode(value.getBytes(), Base64.DEFAULT));
        return original;
    }

    /**
     * encrypte using AES
     *
     * @param key   key for AES
     * @param value data to crypte
     * @return crypte text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     */
    public static String encrypt_dataIV(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchProviderException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        byte[] IV = new byte[IV_LENGTH];
        RANDOM.nextBytes(IV);

        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER_COMPAT);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(IV));
        byte[] encrypted = cipher.doFinal((value.getBytes()));
        encrypted = Base64.encode(encrypted, Base64.DEFAULT);
        byte[] cipher_text = prependIV(IV, encrypted);
        return new String(cipher_text, CHARSET_NAME);
    }

    /**
     * encrypte using AES
     *
     * @param key   key for AES
     * @param value data to crypte
     * @return crypte text
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws ShortBufferException
     */
    public static String encrypt_dataIV(byte[] key, byte[] value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchProviderException, UnsupportedEncodingException, InvalidAlgorithmParameterException, ShortBufferException {
        byte[] IV = new byte[IV_LENGTH];
        RANDOM.nextBytes(IV);

        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER_COMPAT);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(IV));
        byte[] encrypted = cipher.doFinal((value));
        encrypted = Base64.encode(encrypted, Base64.DEFAULT);
        byte[] cipher_text = prependIV(IV, encrypted);
        return new String(cipher_text, CHARSET_NAME);
    }

    /**
     * decrypte using AES
     *
     * @param key   key for AES
     * @param value crypte text
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     */
    public static String decrypt_dataIV(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchProviderException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        byte[][] buff = splitIV(value.getBytes(CHARSET_NAME));
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER_COMPAT);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(buff[0]));
        byte[] original = cipher.doFinal(Base64.decode(buff[1], Base64.DEFAULT));
        original = new String(original).getBytes();
        return new String(original);
    }

    /**
     * decrypte using AES
     *
     * @param key   key for AES
     * @param value crypte text
     * @return data
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchProviderException
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     */
    public static byte[] decrypt_dataIVByte(byte[] key, String value) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchProviderException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        byte[][] buff = splitIV(value.getBytes(CHARSET_NAME));
        SecretKeySpec aesKey = new SecretKeySpec(key, 0, key.length, "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER_COMPAT);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(buff[0]));
        byte[] original = cipher.doFinal(Base64.decode(buff[1], Base64.DEFAULT));
        return original;
    }

    /**
     * encrypte using AES key from raw folder
     *
     * @param context context of application
     * @param value   data to crypte
     * @return crypte text
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public static String encrypt_data(Context context, byte[] value) throws IOException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        InputStream keyInput = context.getResources().openRawResource(context.getResources().getIdentifier("key", "raw", context.getPackageName()));
        byte[] key = HelperJava.convertStreamToByteArray(keyInput);
        return encrypt_data(key, value);

    }

    /**
     * encrypte using AES key from raw folder
     *
     * @param context context of application
     * @param value   data to crypte
     * @return crypte text
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public static String encrypt_data(Context context, String value) throws IOException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return encrypt_data(HelperJava.convertStreamToByteArray(context.getResources().openRawResource(context.getResources().getIdentifier("key", "raw", context.getPackageName()))), value);
    }

    /**
     * decrypt using AES key from raw folder
     *
     * @param context context of application
     * @param value   data to decrypt
     * @return data
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public static String decrypt_data(Context context, String value) throws IOException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return decrypt_data(HelperJava.convertStreamToByteArray(context.getResources().openRawResource(context.getResources().getIdentifier("key", "raw", context.getPackageName()))), value);
    }

    /**
     * decrypt using AES key from raw folder
     *
     * @param context context of application
     * @param value   data to decrypt
     * @return data
     * @throws IOException
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws NoSuchAlgorithmException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt_dataByte(Context context, String value) throws IOException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return decrypt_dataByte(HelperJava.convertStreamToByteArray(context.getResources().openRawResource(context.getResources().getIdentifier("key", "raw", context.getPackageName()))), value);
    }

    // measured in minutes
    public static long getMinuteDiff(long comp, long compTo) {
        Calendar calComp = Calendar.getInstance();
        calComp.setTimeInMillis(comp);
        Calendar calCompTo = Calendar.getInstance();
        calCompTo.setTimeInMillis(compTo);
        long diff = calComp.getTimeInMillis() - calCompTo.getTimeInMillis();
        return TimeUnit.MILLISECONDS.toMinutes(diff);
    }

    protected static long firstTime = 0;

    public static long getFirstTime() {
        if (firstTime == 0) {
            firstTime = System.currentTimeMillis();
        }
        return firstTime;
    }

    public static Long getDateTime() {
        try {
            if (Tempo.isInitialized() && Tempo.nowOrNull() != null) {
                return Tempo.nowOrNull();
            } else {
                System.currentTimeMillis();
            }
        } catch (Exception e) {
            traceE(LOG_TAG, Log.getStackTraceString(e));
        }
        return System.currentTimeMillis();
    }

    public static void generateKey(Context context) {
        try {
            HelperSecurity.generateRSAKeys(context);
            HelperSecurity.generateAESKey(context);
        } catch (Exception e) {
            HelperSecurity.deleteDefaultKey();
            Helper.traceE("generateKey", Log.getStackTraceString(e), true);
        }
    }

    /**
     * ignores the log call
     *
     * @param tag logTag
     * @param obj message to Log
     */
    public static void traceI(String tag, Object obj) {
    }

    /**
     * ignores the log call
     *
     * @param tag logTag
     * @param obj message to Log
     */
    public static void traceD(String tag, Object obj) {
    }

    /**
     * ignores the log call
     *
     * @param tag logTag
     * @param obj message to Log
     */
    public static void traceE(String tag, Object obj) {
    }

    /**
     * ignores the log call
     *
     * @param tag logTag
     * @param obj message to Log
     */
    public static void traceW(String tag, Object obj) {
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
