/*
 * Inflates the account screen layout and binds its one required child, the included content, into
 * an AccountContentBinding. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout and fails with a NullPointerException naming the content view's id when that
 * view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovel.supertips.R;

public final class AccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountContentBinding content;

  private AccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, and adding it to the
    // parent is done just after. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view exit to the one error path with id still holding the
    // view that was not found. That id is then reported by resource name.
    missingId: {
      id = R.id.content_account;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      AccountContentBinding binding_content = AccountContentBinding.bind(content);

      return new AccountBinding((ConstraintLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
