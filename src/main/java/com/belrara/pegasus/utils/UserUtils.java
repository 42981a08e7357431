/*
 * Stores login state in one shared-preferences file: the current User as JSON, a first-login flag,
 * and a comma-separated history of usernames. saveUsername and deleteUsername maintain that
 * history string, and getLoginUsernames splits it.
 */
package com.belrara.pegasus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belrara.common.utils.GsonUtils;
import com.belrara.common.utils.Logger;
import com.belrara.common.utils.SharedPreferencesUtils;
import com.belrara.model.entities.User;
import com.belrara.pegasus.application.PegasusApp;

import java.util.Arrays;

public class UserUtils {

    /**
     * The user is serialised with GsonUtils and replaces any previously stored user.
     */
    public static void saveUser(Context context,User user) {
        Logger.d(user.toString());
        String jsonStr = GsonUtils.toJson(user);
        SharedPreferencesUtils.saveString(context, "pegasus_user_info", "pegasus_user_info", jsonStr);
    }

    public static User getUser(Context context) {
        String jsonStr = SharedPreferencesUtils.getString(context, "pegasus_user_info", "pegasus_user_info");
        return GsonUtils.getBean(jsonStr, User.class);
    }
    public static void logout(Context context) {
        // Logout clears the stored JSON to an empty string rather than removing the key, then lets
        // the application run its own logout.
        SharedPreferencesUtils.saveString(context, "pegasus_user_info", "pegasus_user_info","");
        PegasusApp.logout();
    }

    public static boolean isFirstLogin(Context context){
       // Negated read, so this reports true until saveFirstLogin has stored true.
       return !SharedPreferencesUtils.getBoolean(context,"pegasus_user_info","pegasus_first_login");
    }

    public static void saveFirstLogin(Context context){
        SharedPreferencesUtils.saveBoolean(context,"pegasus_user_info","pegasus_first_login",true);
    }

    public static void saveUsername(Context context,String username){
        String usernames = SharedPreferencesUtils.getString(context,"pegasus_user_info","pegasus_logined_usernames");
        // Appends only names not already listed. Example: "" plus "alice" gives "alice"; then
        // "bob" gives "alice,bob"; adding "alice" again changes nothing.
        if(!Arrays.asList(usernames.split(",")).contains(username)){
            if (TextUtils.isEmpty(usernames)) {
                usernames = username;
            }else{
                usernames += ","+username;
            }
            SharedPreferencesUtils.saveString(context,"pegasus_user_info","pegasus_logined_usernames",usernames);

        }
    }

    public static void deleteUsername(Context context,String username){
        String usernames = SharedPreferencesUtils.getString(context,"pegasus_user_info","pegasus_logined_usernames");
        Logger.debug(usernames+":"+username);
        // With several entries the list is rebuilt without exact matches, so "alice,bob" minus
        // "bob" gives "alice". A single entry is cleared only when it equals the name exactly.
        if(usernames.contains(",")){
            // rebuild the list without the exact matching entry
            StringBuilder kept = new StringBuilder();
            for (String name : usernames.split(",")) {
                if (!name.equals(username)) {
                    if (kept.length() > 0) {
                        kept.append(",");
                    }
                    kept.append(name);
                }
            }
            usernames = kept.toString();
            SharedPreferencesUtils.saveString(context,"pegasus_user_info","pegasus_logined_usernames",usernames);
        }else if(usernames.equals(username)){
            SharedPreferencesUtils.saveString(context,"pegasus_user_info","pegasus_logined_usernames","");
        }
    }
    public static String[] getLoginUsernames(Context context){
        String usernames = SharedPreferencesUtils.getString(context,"pegasus_user_info","pegasus_logined_usernames");
        // An empty stored value splits to a one-element array holding "".
        return usernames.split(",");
    }
}
