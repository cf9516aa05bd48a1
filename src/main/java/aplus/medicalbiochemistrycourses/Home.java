package aplus.medicalbiochemistrycourses;

/**
 * L'accueil, lancé au démarrage : la barre de titre de CustomWindow sur activity_main
 */
public class Home extends CustomWindow {
}
