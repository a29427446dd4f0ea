/*
 * Handles one read of a user's database record. If the record exists, its name is cached in the
 * "username" preference. If it is missing and not expected, a record with the account's display
 * name and email is written under users/uid, and "doItOnce" is set.
 */
package sam.bible.malayalamfree.common;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class UserRecordListener implements ValueEventListener {

    private final FirebaseUser user;
    private final boolean itemAlreadyExists;

    public UserRecordListener(FirebaseUser user, boolean itemAlreadyExists) {
        this.user = user;
        this.itemAlreadyExists = itemAlreadyExists;
    }

    @Override
    public void onDataChange(DataSnapshot record) {
        if (record.exists()) {
            AppConfig.mPrefs.edit().putString("username", (String) record.child("name").getValue()).apply();
        } else if (!itemAlreadyExists) {
            HashMap<String, Object> newRecord = new HashMap<>();
            newRecord.put("name", user.getDisplayName());
            newRecord.put("email", user.getEmail());
            FirebaseDatabase.getInstance().getReference().child("users").child(user.getUid()).setValue(newRecord);
            AppUtils.saveBoolPrefs("doItOnce", true);
        }
    }
}
