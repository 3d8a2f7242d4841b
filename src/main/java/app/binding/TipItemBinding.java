/*
 * Binds a tip row whose root is a LinearLayout and holds the team names, scores, probability, odd,
 * tip text, times and a result image. bind looks up ten required views in a fixed order and stops
 * at the first absent one, naming it in a NullPointerException, and only builds the binding when
 * all are found. There is only the three-argument inflate, so callers always pass a parent and an
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrovel.supertips.R;

public final class TipItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAwayScore;

  @NonNull
  public final TextView txtAwayTeam;

  @NonNull
  public final TextView txtFullTime;

  @NonNull
  public final TextView txtHomeProb;

  @NonNull
  public final TextView txtHomeScore;

  @NonNull
  public final TextView txtHomeTeam;

  @NonNull
  public final TextView txtOddItem;

  /**
   * An ImageView, unlike the other txt-prefixed fields, which are all TextViews.
   */
  @NonNull
  public final ImageView txtResult;

  @NonNull
  public final TextView txtStartTimeFt;

  @NonNull
  public final TextView txtTip;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found
   * non-null.
   */
  private TipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAwayScore,
      @NonNull TextView txtAwayTeam, @NonNull TextView txtFullTime, @NonNull TextView txtHomeProb,
      @NonNull TextView txtHomeScore, @NonNull TextView txtHomeTeam, @NonNull TextView txtOddItem,
      @NonNull ImageView txtResult, @NonNull TextView txtStartTimeFt, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.txtAwayScore = txtAwayScore;
    this.txtAwayTeam = txtAwayTeam;
    this.txtFullTime = txtFullTime;
    this.txtHomeProb = txtHomeProb;
    this.txtHomeScore = txtHomeScore;
    this.txtHomeTeam = txtHomeTeam;
    this.txtOddItem = txtOddItem;
    this.txtResult = txtResult;
    this.txtStartTimeFt = txtStartTimeFt;
    this.txtTip = txtTip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the call returns its root; with attachToParent true it is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view not found, and the message names that view. Views are checked in the order listed, from
    // txt_away_score to txt_tip.
    missingId: {
      id = R.id.txt_away_score;
      TextView txtAwayScore = rootView.findViewById(id);
      if (txtAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_away_team;
      TextView txtAwayTeam = rootView.findViewById(id);
      if (txtAwayTeam == null) {
        break missingId;
      }

      id = R.id.txt_full_time;
      TextView txtFullTime = rootView.findViewById(id);
      if (txtFullTime == null) {
        break missingId;
      }

      id = R.id.txt_home_prob;
      TextView txtHomeProb = rootView.findViewById(id);
      if (txtHomeProb == null) {
        break missingId;
      }

      id = R.id.txt_home_score;
      TextView txtHomeScore = rootView.findViewById(id);
      if (txtHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_home_team;
      TextView txtHomeTeam = rootView.findViewById(id);
      if (txtHomeTeam == null) {
        break missingId;
      }

      id = R.id.txt_odd_item;
      TextView txtOddItem = rootView.findViewById(id);
      if (txtOddItem == null) {
        break missingId;
      }

      id = R.id.txt_result;
      // findViewById returns whatever type the caller asks for, here ImageView; a view of another
      // type under this id fails with ClassCastException.
      ImageView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_start_time_ft;
      TextView txtStartTimeFt = rootView.findViewById(id);
      if (txtStartTimeFt == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root of a type other than LinearLayout fails
      // this cast with ClassCastException.
      return new TipItemBinding((LinearLayout) rootView, txtAwayScore, txtAwayTeam, txtFullTime,
          txtHomeProb, txtHomeScore, txtHomeTeam, txtOddItem, txtResult, txtStartTimeFt, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
