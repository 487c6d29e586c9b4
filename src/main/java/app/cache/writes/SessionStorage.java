/*
 * Keeps the signed-in session. The access token is encrypted with AES-GCM under an AndroidKeyStore
 * key named access_token, and the Base64 ciphertext and IV are stored in the default shared
 * preferences as access_token and access_token_iv. saveAccessToken writes both entries and
 * getAccessToken reads them back to decrypt, while a null token clears them. Public fields also
 * carry a raw token string, a resend token, cached contacts and a LiveData of the user.
 */
package app.cache.writes;

import android.content.SharedPreferences;
import android.content.Context;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.PhoneAuthProvider;
import com.teldalio.teldalio.MainApplication;
import com.teldalio.teldalio.models.Contact;
import com.teldalio.teldalio.models.User;

import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStorage {
   public final Context context;
   public final SecureStorage secureStorage;
   public String accessToken;
   // The phone sign-in resend token.
   public PhoneAuthProvider.ForceResendingToken token;
   public List<Contact> cachedItems;
   public final MutableLiveData<User> lifecycleStore;

   public SessionStorage(Context context, SecureStorage secureStorage) {
      this.context = context;
      this.secureStorage = secureStorage;
      this.lifecycleStore = new MutableLiveData<>();
   }

   /**
    * Returns null when either preference is missing or the key store has no secret key under
    * access_token. A wrong key or altered data makes doFinal fail, and that error is rethrown
    * unchecked.
    */
   public final String getAccessToken() {
      try {
         SecureStorage storage = this.secureStorage;
         MainApplication application = MainApplication.instance;
         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
         String token = null;
         String encrypted = preferences.getString("access_token", null);
         // Both the ciphertext and the IV entry must be present, or no decryption is tried.
         String encodedIv = PreferenceManager.getDefaultSharedPreferences(application).getString("access_token".concat("_iv"), null);
         Pair<byte[], byte[]> stored;
         if (encrypted != null && encodedIv != null) {
            // Flag 0 is Base64.DEFAULT, the same flag saveAccessToken encodes with.
            stored = new Pair<>(Base64.decode(encrypted, 0),
                  Base64.decode(encodedIv, 0));
         } else {
            stored = null;
         }
         if (stored != null) {
            byte[] cipherText = stored.getFirst();
            byte[] iv = stored.getSecond();
            AndroidKeyStoreHolder keyStoreHolder = storage.keyStoreHolder;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The tag is 128 bits long, and the IV must be the one saved at encryption or the tag
            // check fails.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            KeyStore keyStore = keyStoreHolder.keyStore;
            Intrinsics.checkNotNull(keyStore);
            // No protection parameter is passed, and the key was created with user authentication
            // off.
            KeyStore.Entry entry = keyStore.getEntry("access_token", null);
            KeyStore.SecretKeyEntry secretKeyEntry;
            if (entry instanceof KeyStore.SecretKeyEntry) {
               secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
            } else {
               secretKeyEntry = null;
            }
            SecretKey secretKey;
            if (secretKeyEntry != null) {
               secretKey = secretKeyEntry.getSecretKey();
            } else {
               secretKey = null;
            }
            if (secretKey != null) {
               cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
               byte[] plain = cipher.doFinal(cipherText);
               Charset charset = Charset.forName("UTF-8");
               token = new String(plain, charset);
            }
         }
         return token;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Encrypts and stores the token, or clears both preference entries when the token is null.
    */
   public final void saveAccessToken(String token) {
      try {
         SecureStorage storage = this.secureStorage;
         Unit saved;
         if (token != null) {
            IvHolder ivHolder = storage.ivHolder;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // purposes 3 = encrypt | decrypt
            keyGenerator.init(new KeyGenParameterSpec.Builder("access_token", 3).setUserAuthenticationRequired(false)
                  .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
            // The cipher is given no IV, so it makes a fresh random one that is read back next.
            // Generating under the fixed alias replaces any earlier key, so only the ciphertext
            // written here stays readable.
            cipher.init(Cipher.ENCRYPT_MODE, keyGenerator.generateKey());
            ivHolder.iv = cipher.getIV();
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = token.getBytes(charset);
            byte[] encrypted = cipher.doFinal(bytes);
            Intrinsics.checkNotNull(encrypted);
            byte[] iv = ivHolder.iv;
            String encodedToken = Base64.encodeToString(encrypted, 0);
            String encodedIv = Base64.encodeToString(iv, 0);
            MainApplication application = MainApplication.instance;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application).edit();
            editor.putString("access_token", encodedToken);
            editor.putString("access_token".concat("_iv"), encodedIv);
            // apply writes in the background, but later reads in this process see the new values
            // at once.
            editor.apply();
            saved = Unit.INSTANCE;
         } else {
            saved = null;
         }

         // putString with a null value removes the key, so getAccessToken afterwards returns null.
         if (saved == null) {
            MainApplication application = MainApplication.instance;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(application).edit();
            editor.putString("access_token", null);
            editor.putString("access_token".concat("_iv"), null);
            editor.apply();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Equality and hashing use only context and secureStorage and ignore the token and the other
    * mutable fields.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionStorage)) {
         return false;
      } else {
         SessionStorage that = (SessionStorage) other;
         if (!Intrinsics.areEqual(this.context, that.context)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.secureStorage, that.secureStorage);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, hashes 7 and 2 give 7 * 31 + 2 = 219.
      int contextHash = this.context.hashCode();
      return contextHash * 31 + this.secureStorage.hashCode();
   }

   @Override
   public final String toString() {
      return "SessionStorage(context=" + this.context + ", secureStorage=" + this.secureStorage + ')';
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
