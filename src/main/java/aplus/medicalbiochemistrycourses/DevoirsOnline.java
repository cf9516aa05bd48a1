package aplus.medicalbiochemistrycourses;

/**
 * Les quiz d'un groupe (groupDeQuiz)
 */
public class DevoirsOnline extends CustomWindow {
}
