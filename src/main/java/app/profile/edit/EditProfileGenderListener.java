/*
 * Keeps an edit-profile screen's gender choice in step with a radio group. Each check change
 * stores a numeric gender code on the profile and sets the matching localized label as its display
 * text. Code and text are set in the same branch, so for the three known buttons they describe the
 * same choice.
 */
package app.profile.edit;

import android.widget.RadioGroup;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.editProfile.EditProfile;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileGenderListener implements RadioGroup.OnCheckedChangeListener {

    public final EditProfile profile;

    /**
     * checkedId is the id of the newly checked button. An id outside the three gender buttons
     * matches no case and leaves the earlier code and text in place; this includes the -1 that a
     * RadioGroup reports when its check is cleared.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EditProfile.Companion companion = EditProfile.Companion;
        Intrinsics.checkNotNullParameter(this.profile, "this$0");
        // Gender codes: 1 male, 2 female, 3 other.
        switch (checkedId) {
            case R.id.gender_female:
                this.profile.setSelectedGender(2);
                String string = this.profile.getString(R.string.gender_female);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gender_female)");
                this.profile.setGenderText(string);
                break;
            case R.id.gender_male:
                this.profile.setSelectedGender(1);
                String string2 = this.profile.getString(R.string.gender_male);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.gender_male)");
                this.profile.setGenderText(string2);
                break;
            case R.id.gender_other:
                this.profile.setSelectedGender(3);
                String string3 = this.profile.getString(R.string.gender_other);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.gender_other)");
                this.profile.setGenderText(string3);
                break;
        }
    }

    public EditProfileGenderListener(EditProfile profile) {
        this.profile = profile;
    }
}
