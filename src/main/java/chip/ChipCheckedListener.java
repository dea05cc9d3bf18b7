package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Handles delegating checked listener actions from the chip so that they can still be associated
 * back to the correct {@link CompoundButton}.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(btn, isChecked);
        }
    }
}
