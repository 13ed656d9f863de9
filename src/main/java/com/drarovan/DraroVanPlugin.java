/*
 * Launches another installed app from JavaScript. Cordova hands over the action name as the target
 * package and the raw argument text as the failure message. The plugin reports success once the
 * launch intent is started, or reports an error with that message or the exception text.
 */
package com.drarovan;

import android.content.Intent;
import android.os.Bundle;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class DraroVanPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String appPackage, String noAppMemo, CallbackContext callbackContext) throws JSONException {
        try {
            Intent mIntent = cordova.getActivity().getPackageManager()
                    .getLaunchIntentForPackage(appPackage);
            // The package manager gives null when the package is not installed or has no
            // launchable activity.
            if (mIntent != null) {

                // 直接打开应用，传递参数
                Bundle bundle = new Bundle();
                // Every launch carries this same fixed extra.
                bundle.putString("name", "123456");
                mIntent.putExtras(bundle);
                cordova.getActivity().startActivity(mIntent);
                callbackContext.success();
            } else {

                // 如果未安装该应用则提示
                callbackContext.error(noAppMemo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(e.getMessage());
        }

        // Returning true tells Cordova the action was handled, even on failure.
        return true;
    }
}
