/*
 * Looks up contact display names for phone numbers through the contacts provider, and lets an
 * activity or fragment open the system contact picker and read back a phone number for the chosen
 * contact. Lookups and picker launches first check READ_CONTACTS and throw
 * PermissionRequiredException instead of querying. Looked-up names are kept in a static map shared
 * by every caller, so each distinct number string is queried at most once while that map holds it.
 * The picker is started with CONTACT_REQUEST_CODE, and contactSelectedResult only handles results
 * carrying that same code.
 */
package org.welnetra.genesis.common.services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.activities.CommonFragment;
import org.welnetra.genesis.common.exceptions.PermissionRequiredException;

public class ContactService {

    /**
     * Request code for the picker; contactSelectedResult ignores results with any other code.
     */
    public static final int CONTACT_REQUEST_CODE = 88;

    /**
     * Already searched phone numbers and the names found for them
     */
    private static final HashMap<String, String> contactSearchedMap = new HashMap<>();
    static protected String TAG = "ContactService";

    /**
     * Single-number form that returns element 0 of the list, so a null or empty number gives ""
     * and an unmatched number gives the number itself.
     */
    public static String findContactNameByPhoneNumber(
            final Context context,
            final String phoneNumber) throws PermissionRequiredException {

        return findContactNamesByPhoneNumbers(context, phoneNumber).get(0);
    }

    /**
     * @param context
     * @param phoneNumbers
     * @return for each phone number, the contact name or the phone number if contact not found (empty for a null or empty number)
     */
    public static List<String> findContactNamesByPhoneNumbers(
            final Context context, final String... phoneNumbers) throws PermissionRequiredException {

        // The check runs before the cache is read, so even numbers already cached throw while the
        // permission is missing.
        if (!PermissionRequiredException.permissionGranted(context, Manifest.permission.READ_CONTACTS)) {
            throw new PermissionRequiredException(Manifest.permission.READ_CONTACTS);
        }

        Log.v(TAG, "Search names by phone numbers: " + Arrays.toString(phoneNumbers));

        final String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME};

        List<String> foundNames = new ArrayList<>();

        for (int i = 0; i < phoneNumbers.length; i++) {
            // Null or empty entries add "" so the result keeps the same size and order as the
            // input, e.g. ("0612", null) gives (name, "").
            if (phoneNumbers[i] == null || phoneNumbers[i].isEmpty()) {
                foundNames.add("");
            } else {
                String name;

                //If not already searched
                if (!contactSearchedMap.containsKey(phoneNumbers[i])) {

                    // Uri.encode escapes characters such as '+' and spaces so the whole number
                    // becomes one path segment of the filter URI.
                    final Uri uri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumbers[i]));

                    // Falls back to the number itself when the cursor is null or has no row; that
                    // fallback is cached too, and nothing here clears the map.
                    name = phoneNumbers[i];

                    final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        // Only the first matching row is used when several contacts share the
                        // number.
                        if (cursor.moveToFirst()) {
                            name = cursor.getString(0);
                        }
                        cursor.close();
                    }
                    // Keys are the exact input strings, so "+33612" and "0612" are cached and
                    // queried separately.
                    contactSearchedMap.put(phoneNumbers[i], name);
                } else {
                    name = contactSearchedMap.get(phoneNumbers[i]);
                }

                foundNames.add(name);
            }
        }

        Log.v(TAG, "Found: " + foundNames);

        return foundNames;
    }

    /**
     * Select a contact in the phone
     * @param activity
     */
    public static void selectContact(final CommonActivity activity) throws PermissionRequiredException {

        // Same permission gate as the lookups, checked before the picker is launched.
        if (!PermissionRequiredException.permissionGranted(activity, Manifest.permission.READ_CONTACTS)) {
            throw new PermissionRequiredException(Manifest.permission.READ_CONTACTS);
        }

        // ACTION_PICK on Contacts.CONTENT_URI returns the URI of a contact, not of a phone row,
        // which is why contactSelectedResult resolves the number in two queries.
        final Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(contactPickerIntent, CONTACT_REQUEST_CODE);
    }

    /**
     * Select a contact in the phone
     * @param fragment
     */
    public static void selectContact(final CommonFragment fragment) throws PermissionRequiredException {

        if (!PermissionRequiredException.permissionGranted(fragment.getContext(), Manifest.permission.READ_CONTACTS)) {
            throw new PermissionRequiredException(Manifest.permission.READ_CONTACTS);
        }
        final Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        fragment.startActivityForResult(contactPickerIntent, CONTACT_REQUEST_CODE);
    }

    /**
     * On activity result, manage the result of contact select
     *
     * @param activity
     * @param resultData
     * @param requestCode
     * @param resultCode
     * @return the selected phone number or null
     */
    public static String contactSelectedResult(final CommonActivity activity, final Intent resultData, int requestCode, int resultCode) {

        // Stays null for another request code, a cancelled result, missing data, or a contact
        // without a phone row.
        String selectedPhoneNumber = null;

        if (requestCode == ContactService.CONTACT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultData != null) {

                    Uri result = resultData.getData();
                    String lookup;

                    String phoneNumber = null;
                    // First query reads only the picked contact's LOOKUP_KEY.
                    Cursor cursor = activity.getContentResolver().query(result, new String[]{ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
                    if (cursor.moveToFirst()) {

                        lookup = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

                        if (lookup != null) {
                            // Second query selects the Data rows with that lookup key and the
                            // phone MIME type, that is, the contact's phone numbers.
                            Cursor phoneCursor = activity.getContentResolver().query(
                                    ContactsContract.Data.CONTENT_URI,
                                    null,
                                    ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                                    new String[]{lookup, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                                    null);
                            // Only the first phone row is read
                            if (phoneCursor.getCount() > 0 && phoneCursor.moveToNext()) {
                                // HAS_PHONE_NUMBER is read from the data row as text and parsed,
                                // and the number is taken only when it is above zero.
                                int hasPhone = Integer.parseInt(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                                if (hasPhone > 0) {
                                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                            }
                            phoneCursor.close();
                        }
                    }
                    // The outer cursor is closed after the inner phone cursor, which is closed
                    // inside its own branch.
                    cursor.close();

                    selectedPhoneNumber = phoneNumber;
                }
            }
        }

        Log.v(TAG, "Contact selected: " + selectedPhoneNumber);

        return selectedPhoneNumber;
    }
}
