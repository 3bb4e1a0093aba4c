/*
 * Abstract binding base holding four radio buttons and their RadioGroup as public finals, set from
 * the constructor by argument position. The third is typed as a plain RadioButton, unlike the
 * other three, and the zero passed to ViewDataBinding registers no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSelectionBase extends ViewDataBinding {

    // views
    public final AppCompatRadioButton radioOne;
    public final AppCompatRadioButton radioTwo;
    public final RadioButton radioThree;
    public final AppCompatRadioButton radioFour;
    public final RadioGroup radioGroup;

    public RadioSelectionBase(Object component, View root, AppCompatRadioButton radioOne, AppCompatRadioButton radioTwo, RadioButton radioThree, AppCompatRadioButton radioFour, RadioGroup radioGroup) {
        super(component, root, 0);
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
    }

}
