package qosi.fr.usingqosiframework.dialog.iinterface;

/**
 * Receives the clicks of a two-button dialog; intDef is the id the dialog was opened with.
 */
public interface TwoButtonDialogListener {

    void onValidButtonClick(int intDef);

    void onCancelButtonClick(int intDef);
}
