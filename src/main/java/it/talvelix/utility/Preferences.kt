/*
 * Wraps four private SharedPreferences files behind static functions: a general file, a
 * saved-login file, a user-session file and an analytics file. initPreferences must run before any
 * other function, because every accessor uses one of the lateinit handles and would throw until
 * they are set. The session file holds the login type, tutorial and dialog flags and the last user
 * id, and the analytics file holds a set of recorded keys. checkUserAndActionsOnStoredProperties
 * ties these together by wiping the analytics keys when the current user changes. Every write goes
 * through apply(), which updates memory at once and saves to disk in the background.
 */
package it.talvelix.utility

import android.content.Context
import android.content.SharedPreferences
import it.talvelix.base.DraleLia

class Preferences {

    companion object {

        const val PROPERTY_USER_ID = "user_id"

        const val PROPERTY_VERSION_CODE = "version_code"

        const val PROPERTY_UPDATE_MSG_READ = "update_msg_read"

        const val PROPERTY_GCM_REG_ID = "gcm_reg_id"

        const val PROPERTY_FB_TOKEN = "facebook_token"

        const val PROPERTY_FB_TOKEN_EXP = "facebook_token_exp"

        const val PROPERTY_FB_USERID = "facebook_userId"

        const val PROPERTY_WELCOME_READ_DATE = "welcome_read_date"

        const val PROPERTY_DIGITS_MIGRATED = "digits_migrated"

        const val PROPERTY_ANALYTICS_SET = "analytics_set"

        const val PROPERTY_IS_PRE_HOME_TO_SHOW = "is_prehome_to_show"

        const val PROPERTY_LAST_ACT_DRIVER = "last_activity_driver"

        const val PROPERTY_IS_NCC_TUTORIAL_TO_SHOW = "is_ncc_tutorial_to_show"

        const val PROPERTY_IS_NCC_DIALOG_TO_SHOW = "is_ncc_dialog_to_show"

        const val PROPERTY_IS_TUTORIAL_DELIVERY_TO_SHOW = "is_tutorial_delivery_to_show"

        const val PROPERTY_IS_TUTORIAL_PAGA_AL_VOLO_TO_SHOW = "is_tutorial_paga_al_volo_to_show"

        const val PROPERTY_IS_TUTORIAL_TO_SHOW = "is_tutorial_to_show"

        const val PROPERTY_SHOWN_DIALOG_IDS = "PROPERTY_SHOWN_DIALOG_IDS"

        const val PROPERTY_LOGIN_TYPE = "login_type"

        const val LOGIN_TYPE_USERNAME = "type_username"

        const val LOGIN_TYPE_FIREBASE = "type_firebase"

        const val LOGIN_TYPE_FACEBOOK = "type_facebook"

        const val PROPERTY_DRAWER_OPEN = "drawer_open"

        private const val PREFS_FILE_NAME = "talvelix_preferences"

        private const val LOGIN_FILE_NAME = "saved_login"

        private const val PREFERENCE_KEY_TPL_CALLED = "preference_key_tpl_called"

        private const val PREFERENCE_KEY_TRAIN_CALLED = "preference_key_train_called"

        private const val SESSION_FILE_NAME = "user_session"

        private const val ANALYTICS_FILE_NAME = "google_analytics"

        private lateinit var preferences: SharedPreferences

        private lateinit var loginPreferences: SharedPreferences

        private lateinit var sessionPreferences: SharedPreferences

        private lateinit var analyticsPreferences: SharedPreferences

        /**
         * Opens the four files in MODE_PRIVATE; call it once with a Context before any other
         * function here, since each of them reads or writes one of these handles.
         */
        @JvmStatic
        fun initPreferences(context: Context) {
            preferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            loginPreferences = context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE)
            sessionPreferences = context.getSharedPreferences(SESSION_FILE_NAME, Context.MODE_PRIVATE)
            analyticsPreferences = context.getSharedPreferences(ANALYTICS_FILE_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Blanks the given property by writing an empty string instead of removing it
         *
         * @param property the key to blank
         */
        @JvmStatic
        fun cancelStringProperties(property: String) {
            preferences.edit().putString(property, "").apply()
        }

        /**
         * Writes to the general file; a value stored here can be cleared by clearPrefsFile or
         * blanked by cancelStringProperties.
         */
        @JvmStatic
        fun storeStringProperties(property: String, value: String) {
            preferences.edit().putString(property, value).apply()
        }

        /**
         * Only the three LOGIN_TYPE_ constants are written; null or any other string leaves the
         * stored login type as it was, and the empty edit is still applied.
         */
        @JvmStatic
        fun storeLoginType(type: String?) {
            val editor: SharedPreferences.Editor = sessionPreferences.edit()
            if (type != null && (type == LOGIN_TYPE_FIREBASE || type == LOGIN_TYPE_USERNAME
                        || type == LOGIN_TYPE_FACEBOOK))
                editor.putString(PROPERTY_LOGIN_TYPE, type)
            editor.apply()
        }

        /**
         * A null key is passed straight to the editor, so the caller decides which flag name is
         * used.
         */
        @JvmStatic
        fun storeTutorialFlag(tutorialKey: String?, tutorialToShow: Boolean) {
            sessionPreferences.edit().putBoolean(tutorialKey, tutorialToShow).apply()
        }

        /**
         * A flag that was never stored reads as true, so a tutorial keeps showing until
         * storeTutorialFlag(key, false) is called.
         */
        @JvmStatic
        fun isTutorialToShow(tutorialKey: String?): Boolean {
            return sessionPreferences.getBoolean(tutorialKey, true)
        }

        /**
         * Uses the same key as storeTutorialFlag(PROPERTY_IS_NCC_TUTORIAL_TO_SHOW, ...), so both
         * pairs of functions read and write one shared flag.
         */
        @JvmStatic
        fun setOnboardingShown() {
            sessionPreferences.edit().putBoolean(PROPERTY_IS_NCC_TUTORIAL_TO_SHOW, false).apply()
        }

        @JvmStatic
        fun isOnboardingToShow(): Boolean {
            return sessionPreferences.getBoolean(PROPERTY_IS_NCC_TUTORIAL_TO_SHOW, true)
        }

        @JvmStatic
        fun storePreHomeFlag(tutorialToShow: Boolean) {
            sessionPreferences.edit().putBoolean(PROPERTY_IS_PRE_HOME_TO_SHOW, tutorialToShow).apply()
        }

        @JvmStatic
        fun isPreHomeToShow(): Boolean {
            return sessionPreferences.getBoolean(PROPERTY_IS_PRE_HOME_TO_SHOW, true)
        }

        /**
         * A dialog is recorded in two places, its id in the shown-id set and a boolean
         * "dialog_<id>" key, and isDialogToShow checks both; the two edits are applied one after
         * the other.
         */
        @JvmStatic
        fun storeDialogsId(dialogId: String) {
            val shownDialogIds = getShownDialogIds()
            shownDialogIds.add(dialogId)
            sessionPreferences.edit().putStringSet(PROPERTY_SHOWN_DIALOG_IDS, shownDialogIds).apply()
            sessionPreferences.edit().putBoolean("dialog_$dialogId", true).apply()
        }

        /**
         * Not a pure query: the first call with a non-null id returns true and marks the id as
         * shown, so isDialogToShow("promo") gives true and then false on every later call. A null
         * id returns true each time and stores nothing.
         */
        @JvmStatic
        fun isDialogToShow(dialogId: String?): Boolean {
            if (getShownDialogIds().contains(dialogId))
                return false
            if (haveAlreadyShownDialogId(dialogId))
                return false
            dialogId?.let {
                storeDialogsId(it)
            }
            return true
        }

        @JvmStatic
        fun getShownDialogIds(): MutableSet<String> {
            // When no set is stored, this returns a new empty HashSet.
            return sessionPreferences.getStringSet(PROPERTY_SHOWN_DIALOG_IDS, null) ?: HashSet()
        }

        @JvmStatic
        fun haveAlreadyShownDialogId(id: String?): Boolean {
            // A null id counts as never shown.
            if (id == null)
                return false
            return sessionPreferences.getBoolean("dialog_$id", false)
        }

        /**
         * Reads from the session file, so for example PROPERTY_USER_ID gives "" until storeUserId
         * has run.
         */
        @JvmStatic
        fun getStoredStringProperties(property: String): String? {
            return sessionPreferences.getString(property, "")
        }

        @JvmStatic
        fun storeDigitsMigrated() {
            preferences.edit().putBoolean(PROPERTY_DIGITS_MIGRATED, true).apply()
        }

        @JvmStatic
        fun isDigitsMigrated(): Boolean {
            return preferences.getBoolean(PROPERTY_DIGITS_MIGRATED, false)
        }

        @JvmStatic
        fun storeUserId() {
            // Saves the current user's id from DraleLia, which isSameUser compares against.
            sessionPreferences.edit().putString(PROPERTY_USER_ID, DraleLia.getCurrentUser().id).apply()
        }

        @JvmStatic
        fun isSameUser(): Boolean {
            // While no id is stored, the stored side reads "", so any non-empty current id counts
            // as a different user.
            return (getStoredStringProperties(PROPERTY_USER_ID) == DraleLia.getCurrentUser().id)
        }

        /**
         * Save a Google Analytics entry to the file
         *
         * @param mAnalytics The key to save
         */
        @JvmStatic
        fun storeAnalytics(mAnalytics: String) {
            val editor: SharedPreferences.Editor = analyticsPreferences.edit()
            // Copies the stored set into a new HashSet, adds the key and writes the whole set
            // back; adding a key that is already present changes nothing.
            val analyticsList = HashSet(getAnalyticsSet())
            analyticsList.add(mAnalytics)
            editor.putStringSet(PROPERTY_ANALYTICS_SET, analyticsList).apply()
        }

        /**
         * Checks if Analytics file contains the required key
         *
         * @param mAnalytics the key to search on the file
         * @return true if the key is present on the file otherwise false
         */
        @JvmStatic
        fun hasAnalytics(mAnalytics: String): Boolean {
            val analyticsList = getAnalyticsSet()
            return analyticsList.contains(mAnalytics)
        }

        /**
         * Getter method for Analytics key
         *
         * @return a [Set] of [String] representing the keys saved in the file
         */
        @JvmStatic
        private fun getAnalyticsSet(): MutableSet<String> {
            return analyticsPreferences.getStringSet(PROPERTY_ANALYTICS_SET, null) ?: HashSet()
        }

        @JvmStatic
        fun checkUserAndActionsOnStoredProperties() {
            // On a user change, the analytics keys are cleared before the new id is stored, so
            // hasAnalytics answers per user; when the user is the same, nothing is written.
            if (!isSameUser()) {
                clearAnalyticsFile()
                storeUserId()
            }
        }

        /**
         * Clear the Analytics flag file
         */
        @JvmStatic
        private fun clearAnalyticsFile() {
            // clear() drops every key in the analytics file, which removes the whole
            // PROPERTY_ANALYTICS_SET entry.
            analyticsPreferences.edit().clear().apply()
        }

        //Login
        @JvmStatic
        fun clearLoginFile() {
            // Removes every key in the login file, which also resets the tpl and train flags to
            // false.
            loginPreferences.edit().clear().apply()
        }

        //Preferences
        @JvmStatic
        fun clearPrefsFile() {
            // Removes every key in the general file, including the digits-migrated flag and the
            // GCM token.
            preferences.edit().clear().apply()
        }

        @JvmStatic
        fun cancelGcmRegistrationToken() {
            // The token is blanked to "" rather than removed.
            preferences.edit().putString(PROPERTY_GCM_REG_ID, "").apply()
        }

        @JvmStatic
        fun setTplCalled() {
            // The tpl and train flags in the login file read as false until set and stay true
            // until clearLoginFile runs.
            loginPreferences.edit().putBoolean(PREFERENCE_KEY_TPL_CALLED, true).apply()
        }

        @JvmStatic
        fun getTplCalled(): Boolean {
            return loginPreferences.getBoolean(PREFERENCE_KEY_TPL_CALLED, false)
        }

        @JvmStatic
        fun setTrainCalled() {
            loginPreferences.edit().putBoolean(PREFERENCE_KEY_TRAIN_CALLED, true).apply()
        }

        @JvmStatic
        fun getTrainCalled(): Boolean {
            return loginPreferences.getBoolean(PREFERENCE_KEY_TRAIN_CALLED, false)
        }
    }
}
