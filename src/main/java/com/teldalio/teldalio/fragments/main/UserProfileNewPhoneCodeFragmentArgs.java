package com.teldalio.teldalio.fragments.main;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments of the new-phone code screen. The action from the new-number screen puts the
 * verification id under "code"; it is read here as verificationId.
 */
public final class UserProfileNewPhoneCodeFragmentArgs implements NavArgs {
    public final String verificationId;

    public UserProfileNewPhoneCodeFragmentArgs(String verificationId) {
        this.verificationId = verificationId;
    }

    public static UserProfileNewPhoneCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(UserProfileNewPhoneCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        String code = bundle.getString("code");
        if (code == null) {
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }
        return new UserProfileNewPhoneCodeFragmentArgs(code);
    }
}
