/*
 * Authenticates the user by fingerprint and reports through Callback's onSuccess, onFail or
 * onCancel. initFingerprint is the entry point: it checks the version, sensor, secure lock screen
 * and enrolled fingerprints. Below API 28 it creates an AES key and an encrypt-mode Cipher and
 * hands them to FingerLoginDialog. From API 28 up it generates an EC signing key pair and runs the
 * platform BiometricPrompt with a Signature as its crypto object. Both keys live in
 * AndroidKeyStore under the same alias and require user authentication.
 */
package com.talmerel.home.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.talmerel.home.dialog.FingerLoginDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerHelper {

    /**
     * Used to build the prompt, to supply its main executor, for toasts and to build the dialog.
     * mActivity is used for the system-service lookups.
     */
    private final Context mContext;
    private final Callback mCallbackListener;

    private final FragmentActivity mActivity;
    private BiometricPrompt mBiometricPrompt;
    private static final String TAG = "FingerHelper";

    public FingerHelper(Context context, FragmentActivity mActivity, Callback callbackListener) {
        this.mContext = context;
        this.mActivity = mActivity;
        this.mCallbackListener = callbackListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isSupportFinger() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        KeyguardManager mKeyguardManager;

        mKeyguardManager = mActivity.getSystemService(KeyguardManager.class);

        FingerprintManager mFingerprintManager = mActivity.getSystemService(FingerprintManager.class);

        if (!mFingerprintManager.isHardwareDetected()) {
            ToastUtils.showShort("\u60a8\u7684\u624b\u673a\u4e0d\u652f\u6301\u6307\u7eb9\u529f\u80fd");
            return false;
        }
        return true;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isSupportFingerprint() {

        if (Build.VERSION.SDK_INT < 23) {
            ToastUtils.showShort("\u60a8\u7684\u7cfb\u7edf\u7248\u672c\u8fc7\u4f4e\uff0c\u4e0d\u652f\u6301\u6307\u7eb9\u529f\u80fd");
            return false;
        } else {
            KeyguardManager keyguardManager = mActivity.getSystemService(KeyguardManager.class);

            FingerprintManager fingerprintManager = mActivity.getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                ToastUtils.showShort("\u60a8\u7684\u624b\u673a\u4e0d\u652f\u6301\u6307\u7eb9\u529f\u80fd");
                return false;
            }

            if (!keyguardManager.isKeyguardSecure()) {
                ToastUtils.showShort("\u60a8\u8fd8\u672a\u8bbe\u7f6e\u9501\u5c4f\uff0c\u8bf7\u5148\u8bbe\u7f6e\u9501\u5c4f\u5e76\u6dfb\u52a0\u4e00\u4e2a\u6307\u7eb9");
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                ToastUtils.showShort("\u60a8\u81f3\u5c11\u9700\u8981\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u6dfb\u52a0\u4e00\u4e2a\u6307\u7eb9");
                return false;
            }

            return true;
        }

    }

    private Signature mSignature;
    /**
     * Holds the URL-safe Base64 public key, the alias and a fixed suffix, joined by colons.
     */
    private String mToBeSignedMessage;
    /**
     * Created once on first use and reused by later prompts.
     */
    private CancellationSignal mCancellationSignal;
    private BiometricPrompt.AuthenticationCallback mAuthenticationCallback;
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initFingerprint() {
        if (isSupportFingerprint()) {
            if (Build.VERSION.SDK_INT < 28) {
                initFingerprintManager();
            } else {
                initBiometricP();
            }
        } else {
            if (mCallbackListener != null) {
                mCallbackListener.onFail();
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.P)
    private void initBiometricP() {
        // The negative button runs on the main executor and maps straight to onCancel, without
        // passing through the authentication callback.
        mBiometricPrompt = new BiometricPrompt.Builder(mContext)
                .setTitle("\u6307\u7eb9\u8ba4\u8bc1")
                .setDescription("\u8bf7\u9a8c\u8bc1\u5f55\u5165\u7684\u6307\u7eb9")
                .setNegativeButton("\u53d6\u6d88", mContext.getMainExecutor(), (dialog, which) -> {
                    Log.i("", "\u53d6\u6d88");
                    if (mCallbackListener != null) {
                        mCallbackListener.onCancel();
                    }
                })
                .build();
        try {
            // generateKeyPair makes a new key pair under DEFAULT_KEY_NAME on every call, and
            // initSignature reads the private key back from the keystore to sign with it. Any
            // failure is rethrown as a RuntimeException that escapes initFingerprint.
            mToBeSignedMessage = Base64.encodeToString(generateKeyPair(DEFAULT_KEY_NAME, true).getPublic().getEncoded(), Base64.URL_SAFE) + ":" + DEFAULT_KEY_NAME + ":12345";
            mSignature = initSignature(DEFAULT_KEY_NAME);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Both errors and rejected attempts map to onFail. onAuthenticationFailed fires for a
        // finger that is not recognised while the prompt stays open, so onFail can arrive several
        // times in one session before a success or error.
        mAuthenticationCallback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.i(TAG, "onAuthenticationError " + errString);
                if (mCallbackListener != null) {
                    mCallbackListener.onFail();
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Log.i(TAG, "onAuthenticationSucceeded " + result.toString());
                Toast.makeText(mContext, "\u6307\u7eb9\u8ba4\u8bc1\u6210\u529f", Toast.LENGTH_SHORT).show();
                if (mCallbackListener != null) {
                    mCallbackListener.onSuccess();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.i(TAG, "onAuthenticationFailed ");
                if (mCallbackListener != null) {
                    mCallbackListener.onFail();
                }
            }
        };


        if (mCancellationSignal == null) {
            mCancellationSignal = new CancellationSignal();
        }

        // The Signature is wrapped as the crypto object, and because its key requires user
        // authentication it can only be used for signing once authentication succeeds.
        mBiometricPrompt.authenticate(new BiometricPrompt.CryptoObject(mSignature), mCancellationSignal, mContext.getMainExecutor(), mAuthenticationCallback);

    }

    public interface Callback {
        void onSuccess();

        void onFail();

        void onCancel();
    }

    /**
     * Shared by the AES key and the EC key pair, so whichever path runs writes its key under this
     * one alias.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";

    /**
     * Loaded by initKey and read by initCipher, so initCipher must run after initKey.
     */
    KeyStore mKeyStore;

    /**
     * The order is required: the key has to exist in mKeyStore before the cipher can be
     * initialised with it.
     */
    private void initFingerprintManager() {
        initKey();
        showFingerPrintDialog(initCipher());
    }


    /**
     * Creates an AES key for encryption and decryption in CBC mode with PKCS7 padding, usable only
     * after the user authenticates. Any failure is rethrown as a RuntimeException.
     */
    private void initKey() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec builder = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build();
            keyGenerator.init(builder);
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    private Cipher initCipher() {
        SecretKey key;
        try {
            key = (SecretKey) mKeyStore.getKey(DEFAULT_KEY_NAME, null);
            // The transformation must match the key's block mode and padding, giving
            // "AES/CBC/PKCS7Padding"; a mismatch would make init throw.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Maps the dialog's success, cancel and fail results one to one onto the callback, with a
     * toast only on success.
     */
    private void showFingerPrintDialog(Cipher cipher) {
        FingerLoginDialog dialog = new FingerLoginDialog(mContext, mActivity);
        dialog.setCipher(cipher);
        dialog.setOnClickListener(new FingerLoginDialog.OnDialogResultListener() {
            @Override
            public void success() {
                Toast.makeText(mContext, "\u6307\u7eb9\u8ba4\u8bc1\u6210\u529f", Toast.LENGTH_SHORT).show();
                if (mCallbackListener != null) {
                    mCallbackListener.onSuccess();
                }
            }

            @Override
            public void cancel() {
                if (mCallbackListener != null) {
                    mCallbackListener.onCancel();
                }
            }

            @Override
            public void fail() {
                if (mCallbackListener != null) {
                    mCallbackListener.onFail();
                }
            }
        });
        dialog.show();
    }

    private KeyPair generateKeyPair(String keyName, boolean invalidatedByBiometricEnrollment) throws
            Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
        // Creates a secp256r1 EC key for signing with SHA-256, SHA-384 or SHA-512. Passing true
        // for invalidatedByBiometricEnrollment makes the key unusable once a new biometric is
        // enrolled.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_SIGN).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512
                )
                // Require the user to authenticate with a biometric to authorize every use of the key
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);

        generator.initialize(builder.build());

        return generator.generateKeyPair();
    }

    /**
     * Returns null when the alias is absent. The public key is taken from the certificate the
     * keystore holds for that alias.
     */
    private KeyPair getKeyPair(String keyName) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(keyName)) {
            PublicKey publicKey = keyStore.getCertificate(keyName).getPublicKey();
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyName, null);
            return new KeyPair(publicKey, privateKey);
        }
        return null;
    }

    private Signature initSignature(String keyName)
            throws Exception {
        KeyPair keyPair = getKeyPair(keyName);

        if (keyPair != null) {
            // SHA256withECDSA relies on the SHA-256 digest allowed when the key was generated. The
            // method returns null when there is no key pair.
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            return signature;
        }
        return null;
    }

}
