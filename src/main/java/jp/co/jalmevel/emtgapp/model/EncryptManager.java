/*
 * Keeps a default key for the app, 16 random bytes when made here, and protects it with RSA key
 * pairs held in the Android keystore. Getting the single instance first prepares the keystore,
 * making any missing main and IV pairs, and then loads the default key. It reads the base64
 * ciphertext from a private preferences file and decrypts it with the keystore private key; if
 * none can be read, it makes a new random key and stores it encrypted. A key found under the older
 * entry is re-encrypted with the OAEP pair and moved to the newer entry. The mode field set during
 * loading decides which cipher the OAEP-side encrypt and decrypt calls use.
 */
package jp.co.jalmevel.emtgapp.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

/**
 * Package-private, and the constructor is private, so the object is obtained only through
 * getInstance.
 */
class EncryptManager {

    private static final String TAG = EncryptManager.class.getSimpleName();
    /**
     * The single instance, created by the first getInstance call and then kept in this static
     * field.
     */
    private static EncryptManager mThis = null;

    private static final String KEY_PROVIDER = "AndroidKeyStore";
    private static final String CRYPT_PREF_FILE = "emtgaimyong_crypt";
    /**
     * Holds the base64 default key encrypted with the PKCS#1 pair; once the key is moved to the -m
     * entry, this is set to an empty string.
     */
    private static final String CRYPT_PREF_ITEM_DEFAULT_KEY_STORE = "default-keystore";
    /**
     * Holds the base64 default key encrypted with the OAEP pair.
     */
    private static final String CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M = "default-keystore-m";

    private static final String KEY_STORE_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String KEY_ALIAS = "emtgaimyong";
    private static final String KEY_ALIAS_IV = "iv_emtgaimyong";

    /**
     * Years of validity given to certificates made for the older pairs; the end date is the
     * creation time plus this value.
     */
    private static final int KEY_EXPIRE = 50;

    private static final String KEY_STORE_ALGORITHM_M = "RSA";
    /**
     * The cipher is initialised with an explicit OAEP spec whose MGF1 digest is SHA-1 while the
     * main digest is SHA-256.
     */
    private static final String CIPHER_ALGORITHM_M = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String KEY_ALIAS_M = KEY_ALIAS + "_m";
    private static final String KEY_ALIAS_IV_M = KEY_ALIAS_IV + "_m";
    private static final String KEY_ALIAS_IV_PREFIX = "iv_";

    /**
     * Loaded by the prepare methods, which the constructor runs before createDefaultKey; every key
     * getter reads it, so they must not run before it is set.
     */
    private KeyStore mKeyStore;
    /**
     * Tags for how the default key is stored: nowhere, under the legacy entry, or under the -m
     * entry; createDefaultKey sets mKeyMode from getStoredKeyType.
     */
    private static final int DB_KEY_NONE = 0;
    private static final int DB_KEY_KEYSTORE = 18;
    private static final int DB_KEY_KEYSTORE_M = 23;

    /**
     * Read by the M encrypt and decrypt, which pick the OAEP cipher only when it equals
     * DB_KEY_KEYSTORE_M; createDefaultKey sets it to that value before each M call it makes.
     */
    private int mKeyMode = DB_KEY_NONE;

    /**
     * Sixteen zero bytes until createDefaultKey either replaces the array with a decrypted key or
     * fills it in place with random bytes.
     */
    private byte[] mDefaultKey = new byte[16];

    /**
     * Order matters: createDefaultKey decrypts and encrypts through mKeyStore, which
     * prepareKeyStore loads first.
     */
    private EncryptManager(Context context) {
        prepareKeyStore(context);
        createDefaultKey(context);
    }

    private void prepareKeyStore(Context context)
    {
        // The M check runs first, so when it holds, only the OAEP pairs are prepared here.
        if (isOSVersionOverM()) {
            prepareKeyStoreM();
        } else if (isOSVersionOverJB_MR2()) {
            prepareKeyStoreUnderL(context);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
    }

    private void prepareKeyStoreM() {
        try {
            mKeyStore = KeyStore.getInstance(KEY_PROVIDER);
            // The Android keystore takes no input stream, and load must come before containsAlias
            // or any key lookup.
            mKeyStore.load(null);
            // 鍵ないなら作る
            if (!mKeyStore.containsAlias(KEY_ALIAS_M)) {
                this.createKeyPairM(KEY_ALIAS_M);
            }
            // The IV alias gets its own pair in the same way; existing pairs are left as they are,
            // so repeated calls never replace a key.
            if (!mKeyStore.containsAlias(KEY_ALIAS_IV_M)) {
                this.createKeyPairM(KEY_ALIAS_IV_M);
            }
        } catch (Exception e) {
            e.toString();
            // Rethrown unchecked. When called from the constructor's prepareKeyStore, the
            // exception escapes getInstance. Inside createDefaultKey's first try, it sends control
            // to new key generation instead.
            throw new RuntimeException("Unable Prepare key. " + e);
        }
    }

    private void prepareKeyStoreUnderL(Context context) {
        try {
            mKeyStore = KeyStore.getInstance(KEY_PROVIDER);
            mKeyStore.load(null);
            // 鍵ないなら作る
            if (!mKeyStore.containsAlias(KEY_ALIAS)) {
                this.createKeyPairUnderL(context, KEY_ALIAS);
            }
            if (!mKeyStore.containsAlias(KEY_ALIAS_IV)) {
                this.createKeyPairUnderL(context, KEY_ALIAS_IV);
            }
        } catch (Exception e) {
            e.toString();
            throw new RuntimeException("Unable Prepare Key. " + e);
        }
    }

    private KeyPair createKeyPairM(String alias) {

        if (!isOSVersionOverM()) {
            return null;
        }

        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM_M, KEY_PROVIDER);
            // The pair may only be used with OAEP padding and SHA-256 or SHA-512 digests, which is
            // why the M encrypt and decrypt pass an OAEP spec with SHA-256.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build();
            generator.initialize(keyGenParameterSpec);
            // Generating through the AndroidKeyStore provider also stores the pair under the
            // alias, so later containsAlias checks find it.
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new RuntimeException("create pare key failed. " + e);
        }
    }

    private KeyPair createKeyPairUnderL(Context context, String alias) {

        if (!isOSVersionOverJB_MR2()) {
            return null;
        }

        KeyPairGenerator generator;
        try {
            generator = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM, KEY_PROVIDER);
            generator.initialize(createKeyPairGeneratorSpecUnderL(context, alias));
        } catch (Exception e) {
            throw new RuntimeException("create pare key failed. " + e);
        }
        // Only the lookup and initialisation are wrapped above; an error from generateKeyPair
        // propagates as thrown.
        return generator.generateKeyPair();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private KeyPairGeneratorSpec createKeyPairGeneratorSpecUnderL(Context context, String alias) {
        if (!isOSVersionOverJB_MR2()) {
            return null;
        }

        KeyPairGeneratorSpec spec = null;
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The certificate runs from now until KEY_EXPIRE years later; for example, a pair made in
        // year Y ends in year Y+50.
        endDate.add(Calendar.YEAR, KEY_EXPIRE);

        // Random is seeded with the current time, and a negative draw is negated so the BigInteger
        // serial is positive; for example, -42 becomes 42.
        long serialNumber = new Random(System.currentTimeMillis()).nextLong();
        if (serialNumber < 0) {
            serialNumber *= -1;
        }

        spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.valueOf(serialNumber))
                .setStartDate(startDate.getTime())
                .setEndDate(endDate.getTime())
                .build();
        return spec;
    }

    /**
     * Lazily creates the one instance under the class lock; the context is used for setup only on
     * the first call.
     */
    public static synchronized EncryptManager getInstance(Context context) {
        if (mThis == null) {
            mThis = new EncryptManager(context);
        }
        return mThis;
    }

    /**
     * An absent entry reads back as an empty string, the same as one cleared by setPrefString, so
     * getStoredKeyType treats both as no key.
     */
    private String getPrefString(Context context, String prefFileName, String prefName) {
        SharedPreferences pref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return pref.getString(prefName, "");
    }

    private void setPrefString(Context context, String prefFileName, String prefName, String prefValue) {
        SharedPreferences.Editor edit = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        edit.putString(prefName, prefValue);
        // commit writes synchronously, so the new ciphertext is on disk before the calling method
        // goes on.
        edit.commit();
    }

    /**
    * system級のキーストアを復号する
    *
    */
    public byte[] decryptKeyStore(Context context, String alias, byte[] encrypt) {
        if (isOSVersionOverM()) {
            return decryptKeyStoreM(alias, encrypt);
        } else if (isOSVersionOverJB_MR2()) {
            return decryptKeyStoreUnderL(context, alias, encrypt);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
    }

    private byte[] decryptKeyStoreM(String alias, byte[] encrypt) {
        try {
            Cipher output = null;
            // The OAEP cipher is chosen only when mKeyMode is DB_KEY_KEYSTORE_M.
            if (this.mKeyMode == DB_KEY_KEYSTORE_M) {
                output = Cipher.getInstance(CIPHER_ALGORITHM_M);
            } else {
                output = Cipher.getInstance(CIPHER_ALGORITHM);
            }
            // Main digest SHA-256 with MGF1 over SHA-1; encryptKeyStoreM builds the same spec, and
            // both sides must match for data to round-trip.
            OAEPParameterSpec spec = new OAEPParameterSpec(KeyProperties.DIGEST_SHA256,
                    "MGF1",
                    new MGF1ParameterSpec("SHA-1"),
                    PSource.PSpecified.DEFAULT
            );
            // If the alias is missing, a new pair is made, and data encrypted under an earlier
            // pair cannot be recovered with it.
            output.init(Cipher.DECRYPT_MODE, getPrivateKeyM(alias), spec);
            return output.doFinal(encrypt);
        } catch (Exception e) {
            // Every failure, including a padding check that fails for the wrong key, is rethrown
            // unchecked; createDefaultKey catches it and falls back to a new key.
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    private byte[] decryptKeyStoreUnderL(Context context, String alias, byte[] encrypt) {
        try {
            // PKCS#1 v1.5 padding with no parameter spec; createDefaultKey uses this to read the
            // legacy default key.
            Cipher output = Cipher.getInstance(CIPHER_ALGORITHM);
            output.init(Cipher.DECRYPT_MODE, getPrivateKeyUnderL(context, alias));
            return output.doFinal(encrypt);
        } catch (Exception e) {
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    /**
     * system級のキーストアを暗号化する
     *
     */
    public byte[] encryptKeyStore(Context context, String alias, byte[] plain) {
        if (isOSVersionOverM()) {
            return encryptKeyStoreM(alias, plain);
        } else if (isOSVersionOverJB_MR2()) {
            return encryptKeyStoreUnderL(context, alias, plain);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
    }

    private byte[] encryptKeyStoreM(String alias, byte[] plain) {
        try {
            Cipher input = null;
            if (this.mKeyMode == DB_KEY_KEYSTORE_M) {
                input = Cipher.getInstance(CIPHER_ALGORITHM_M);
            } else {
                input = Cipher.getInstance(CIPHER_ALGORITHM);
            }
            OAEPParameterSpec spec = new OAEPParameterSpec(KeyProperties.DIGEST_SHA256,
                                                "MGF1",
                                                new MGF1ParameterSpec("SHA-1"),
                                                PSource.PSpecified.DEFAULT
            );
            // Encrypts with the public key from the alias's certificate, under the same OAEP spec
            // the decrypt side uses.
            input.init(Cipher.ENCRYPT_MODE, getPublicKeyM(alias), spec);
            return input.doFinal(plain);
        } catch (Exception e) {
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    private byte[] encryptKeyStoreUnderL(Context context, String alias, byte[] plain) {
        try {
            Cipher input = Cipher.getInstance(CIPHER_ALGORITHM);
            input.init(Cipher.ENCRYPT_MODE, getPublicKeyUnderL(context, alias));
            return input.doFinal(plain);
        } catch (Exception e) {
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    /**
     * 秘密鍵取得
     *
     */
    private PrivateKey getPrivateKeyM(String alias) {
        try {
            if (mKeyStore.containsAlias(alias)) {
                // The password is null because Android keystore entries are not
                // password-protected; a missing alias instead gets a newly generated pair, whose
                // private half is returned.
                return (PrivateKey) mKeyStore.getKey(alias, null);
            } else {
                KeyPair keyPair = this.createKeyPairM(alias);
                return keyPair.getPrivate();
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    private PrivateKey getPrivateKeyUnderL(Context context, String alias) {
        try {
            if (mKeyStore.containsAlias(alias)) {
                return (PrivateKey) mKeyStore.getKey(alias, null);
            } else {
                KeyPair keyPair = this.createKeyPairUnderL(context, alias);
                return keyPair.getPrivate();
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    /**
    * 公開鍵取得
    *
    */
    private PublicKey getPublicKeyM(String alias) {
        try {
            if (mKeyStore.containsAlias(alias)) {
                // The public key comes from the certificate stored with the entry rather than from
                // getKey.
                return mKeyStore.getCertificate(alias).getPublicKey();
            } else {
                KeyPair keyPair = this.createKeyPairM(alias);
                return keyPair.getPublic();
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

    private PublicKey getPublicKeyUnderL(Context context, String alias) {
        try {
            if (mKeyStore.containsAlias(alias)) {
                return mKeyStore.getCertificate(alias).getPublicKey();
            } else {
                KeyPair keyPair = this.createKeyPairUnderL(context, alias);
                return keyPair.getPublic();
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

    /**
     * Gives the main pair's alias for the path the version checks select, or null if neither
     * holds; the default key is encrypted and decrypted under this alias.
     */
    public static String getDefaultAlias() {
        if (isOSVersionOverM()) {
            return KEY_ALIAS_M;
        } else if (isOSVersionOverJB_MR2()) {
            return KEY_ALIAS;
        } else {
            return null;
        }
    }

    /**
     * Names the second pair that the prepare methods create beside the main one, with the same
     * version selection as getDefaultAlias.
     */
    public static String getIV_Alias() {
        if (isOSVersionOverM()) {
            return KEY_ALIAS_IV_M;
        } else if (isOSVersionOverJB_MR2()) {
            return KEY_ALIAS_IV;
        } else {
            return null;
        }
    }

    /**
     * The legacy entry is checked first, so it wins when both are non-empty. Legacy "abc" with -m
     * "xyz" gives DB_KEY_KEYSTORE; legacy "" with -m "xyz" gives DB_KEY_KEYSTORE_M; both empty
     * give DB_KEY_NONE.
     */
    private int getStoredKeyType(Context context, String preferenceName, String preferenceNameM) {
        String value = this.getPrefString(context, CRYPT_PREF_FILE, preferenceName);
        String valueM = this.getPrefString(context, CRYPT_PREF_FILE, preferenceNameM);
        if (0 < value.length()) {
            return EncryptManager.DB_KEY_KEYSTORE;
        } else if (0 < valueM.length()) {
            return EncryptManager.DB_KEY_KEYSTORE_M;
        } else {
            return EncryptManager.DB_KEY_NONE;
        }
    }

    /**
     * Returns true without reading the SDK level, so every version dispatch in this class takes
     * its first branch.
     */
    private static boolean isOSVersionOverM() {
        return true;
    }

    /**
     * Also returns true without reading the SDK level.
     */
    private static boolean isOSVersionOverJB_MR2() {
        return true;
    }

    /**
     * Returns the final mode, which the constructor ignores; what matters is that mDefaultKey and
     * mKeyMode are set for the rest of the object's life.
     */
    private int createDefaultKey(Context context) {
        mKeyMode = getStoredKeyType(context, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M);
        try {
            if (mKeyMode == EncryptManager.DB_KEY_KEYSTORE) {
                String defaultKey = getPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE);
                byte[] encrypted = Base64.decode(defaultKey, Base64.DEFAULT);
                // The legacy ciphertext is read with the PKCS#1 cipher under KEY_ALIAS, whatever
                // the version checks return.
                byte[] defaultKeyBinary = decryptKeyStoreUnderL(context, KEY_ALIAS, encrypted);
                mDefaultKey = defaultKeyBinary;
                // The legacy key moves to the "_m" entry, which the M branch of every later call reads.
                mKeyMode = EncryptManager.DB_KEY_KEYSTORE_M;
                // Makes sure the OAEP pairs exist before encrypting with them.
                prepareKeyStoreM();
                setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M, Base64.encodeToString(encryptKeyStoreM(getDefaultAlias(), mDefaultKey), Base64.DEFAULT));
                // Writing an empty string marks the legacy entry absent, so the next start takes
                // the -m branch.
                setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, "");
            } else if (mKeyMode == EncryptManager.DB_KEY_KEYSTORE_M) {
                String defaultKey = getPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M);
                byte[] encrypted = Base64.decode(defaultKey, Base64.DEFAULT);
                // Decrypted with the OAEP cipher, since mKeyMode is already DB_KEY_KEYSTORE_M
                // here.
                byte[] defaultKeyBinary = decryptKeyStoreM(getDefaultAlias(), encrypted);
                mDefaultKey = defaultKeyBinary;
            } else {
                mKeyMode = EncryptManager.DB_KEY_NONE;
            }
        } catch (Exception e) {
            e.toString();
            // Any failure above, such as invalid base64 or a key that no longer decrypts, drops to
            // DB_KEY_NONE so that a new key is made below; the stored value is then overwritten
            // and the old key is lost.
            mKeyMode = EncryptManager.DB_KEY_NONE;
        }
        try {
            if (mKeyMode == EncryptManager.DB_KEY_NONE) {
                SecureRandom random = new SecureRandom();
                // Fills the current array in place: 16 bytes at first, or the length of a legacy
                // key that was decrypted before a later step failed.
                random.nextBytes(mDefaultKey);
                String encodedKey = Base64.encodeToString(mDefaultKey, Base64.DEFAULT);
                if (isOSVersionOverM()) {
                    // The new key goes to the -m entry and the legacy entry is cleared, so the
                    // next getStoredKeyType returns DB_KEY_KEYSTORE_M.
                    mKeyMode = EncryptManager.DB_KEY_KEYSTORE_M;
                    prepareKeyStoreM();
                    setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M, Base64.encodeToString(encryptKeyStoreM(getDefaultAlias(), mDefaultKey), Base64.DEFAULT));
                    setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, "");
                } else if (isOSVersionOverJB_MR2()) {
                    // Stores the key under the legacy entry with PKCS#1, the form the migration
                    // branch above reads.
                    mKeyMode = EncryptManager.DB_KEY_KEYSTORE;
                    prepareKeyStoreUnderL(context);
                    setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, Base64.encodeToString(encryptKeyStoreUnderL(context, getDefaultAlias(), mDefaultKey), Base64.DEFAULT));
                } else {
                    // Being an Error, this is not caught by the catch below and leaves the method
                    // unchanged.
                    throw new UnsupportedClassVersionError("getEncryptDatabaseKey KEY generate Failed.");
                }
            }
            return mKeyMode;
        } catch (Exception e) {
            e.toString();
            // Failure to make or store a new key is fatal: getInstance throws and no instance is
            // kept, so the next call tries again.
            throw new RuntimeException("getEncryptDatabaseKey KEY generate Failed : " + e.toString());
        }
    }

    /**
     * Returns the held array itself, so a caller that writes to it changes the key this object
     * hands out.
     */
    public byte[] getDefaultKey() {
        return mDefaultKey;
    }
}
