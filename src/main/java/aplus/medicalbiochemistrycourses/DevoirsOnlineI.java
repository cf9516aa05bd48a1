package aplus.medicalbiochemistrycourses;

import android.os.Bundle;

/**
 * Une feuille de quiz (numFeuille), avec l'entête que l'appelant envoie pour titre
 */
public class DevoirsOnlineI extends CustomWindow {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getIntent().getStringExtra("entete"));
    }
}
