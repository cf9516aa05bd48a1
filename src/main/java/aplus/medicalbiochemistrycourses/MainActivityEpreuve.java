package aplus.medicalbiochemistrycourses;

/**
 * L'annuaire, ouvert par le bouton des cours tant qu'aucun cours n'est disponible
 */
public class MainActivityEpreuve extends CustomWindow {
}
