package qosi.fr.usingqosiframework.data.bus;

import java.io.Serializable;

/**
 * This class contains the data needed to show the number picker dialog.
 */
public class ShowNumberPickerDialogEvent implements Serializable {

    public String[] mArray;
    public int mIntDef;

    public ShowNumberPickerDialogEvent(String[] array, int intDef) {
        super();
        mArray = array;
        mIntDef = intDef;
    }
}
