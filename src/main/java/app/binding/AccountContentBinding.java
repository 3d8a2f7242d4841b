/*
 * Looks up the two account text views inside a content_account root and holds them as fields. bind
 * tries each ID in turn and, on the first one it cannot find, throws a NullPointerException whose
 * message names that ID's resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrovel.supertips.R;

/**
 * Binding for content_account: the account's uuid and type.
 */
public final class AccountContentBinding {
  @NonNull
  public final TextView txtUuid;

  @NonNull
  public final TextView txtAccountType;

  private AccountContentBinding(@NonNull TextView txtUuid, @NonNull TextView txtAccountType) {
    this.txtUuid = txtUuid;
    this.txtAccountType = txtAccountType;
  }

  @NonNull
  public static AccountContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // which the code after the block turns into a readable resource name.
    missingId: {
      id = R.id.txt_uuid;
      TextView txtUuid = rootView.findViewById(id);
      if (txtUuid == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      return new AccountContentBinding(txtUuid, txtAccountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
