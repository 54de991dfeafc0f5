package org.welnetra.genesis.common.services;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.welnetra.genesis.common.domain.models.GsonDateConverter;

/**
 * Static helpers shared by the whole program: JSON through one Gson (dates as epoch milliseconds
 * by GsonDateConverter), the clipboard, the app's own encryption and regex matching.
 */
public abstract class UtilService {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GsonDateConverter())
            .create();

    private static final String KEY_PHRASE = "org.welnetra.genesis.walletkioskmanager";

    /**
     * Null gives null, so saving null through UserPreferenceService clears the entry.
     */
    public static String objectToJson(Object object) {
        if (object == null) {
            return null;
        }
        return GSON.toJson(object);
    }

    /**
     * Null gives null. Strings are read back unchanged, as UserPreferenceService stores them (for
     * example the app version "1.3.4"). A text that does not fit resultClass throws
     * JsonSyntaxException, which CommonResponse.get relies on to try the paged form.
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToObject(String json, Class<T> resultClass) {
        if (json == null) {
            return null;
        }
        if (resultClass == String.class) {
            return (T) json;
        }
        return GSON.fromJson(json, resultClass);
    }

    /**
     * Null gives null. The list is an ArrayList, so callers can add to it and save it back.
     */
    public static <T> List<T> jsonToList(String json, Class<T> resultClassByItem) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(java.util.ArrayList.class, resultClassByItem).getType());
    }

    /**
     * Deep copy through JSON: edits on the copy leave the original untouched.
     */
    public static <T> T clone(T object, Class<T> resultClass) {
        return jsonToObject(objectToJson(object), resultClass);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Deterministic: the same text always gives the same result on every device, so encrypted
     * passwords can be compared and a QR code made on one phone is read on another. AES-GCM with a
     * key and nonce fixed by the app; the output is Base64 without line breaks.
     */
    public static String encryptData(Context context, String data) throws Exception {
        final Cipher cipher = newCipher(Cipher.ENCRYPT_MODE);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Throws on any text that encryptData did not produce (bad Base64 or failed GCM tag check), which
     * QRCodeService.isCorrectQRCode and UserDaoService rely on.
     */
    public static String decryptData(Context context, String encryptedData) throws Exception {
        final Cipher cipher = newCipher(Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static Cipher newCipher(int mode) throws Exception {
        final byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY_PHRASE.getBytes(StandardCharsets.UTF_8));
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(hash, 0, 16), "AES"),
                new GCMParameterSpec(128, Arrays.copyOfRange(hash, 16, 28)));
        return cipher;
    }

    /**
     * True when the whole text matches the regex, ignoring case; "." also spans line breaks, since
     * SMS bodies often hold several lines.
     */
    public static boolean regexMatchesIgnoreCases(String regex, String text) {
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
    }
}
