package qosi.fr.usingqosiframework.data.model.test;

import java.io.Serializable;

/**
 * This class contains the position chosen in the number picker dialog.
 */
public class UpdateNumberPickerUserChoiceEvent implements Serializable {

    public int mPickerChoice;
    public int mIntDef;

    public UpdateNumberPickerUserChoiceEvent(int pickerChoice, int intDef) {
        super();
        mPickerChoice = pickerChoice;
        mIntDef = intDef;
    }
}
