package aplus.medicalbiochemistrycourses;

/**
 * Mes quiz
 */
public class MesDevoirs extends CustomWindow {
}
