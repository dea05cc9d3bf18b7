/*
 * Holds a vertical linear-layout root with a label, a bottom navigation bar, a content area and a
 * divider view. The constructor receives each one already found and stores it in a public final
 * field, with the root itself kept as root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView label;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  public BottomNavBinding(@NonNull LinearLayoutCompat root, @NonNull TextView label,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout content,
      @NonNull View divider) {
    this.root = root;
    this.label = label;
    this.bottomNav = bottomNav;
    this.content = content;
    this.divider = divider;
  }
}
