package demo;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks an avatar from the gallery for JS: MainActivity hands back the result for REQUEST_PICK,
 * and the image's uri reaches JS as pickAvatarBack.
 */
public class PhotoTaker {
    /**
     * MainActivity must route results with this request code to onActivityResult here.
     */
    public static final int REQUEST_PICK = 2;
    private static final PhotoTaker PHOTO_TAKER = new PhotoTaker();

    public static PhotoTaker me() {
        return PHOTO_TAKER;
    }

    public void takeFromGalley() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        MainActivity.me.startActivityForResult(intent, REQUEST_PICK);
    }

    public void onActivityResult(int resultCode, Intent data) {
        // A cancel or an empty pick sends nothing to JS.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            JSBridge.setHeadIconUrl(data.getData().toString());
        }
    }
}
