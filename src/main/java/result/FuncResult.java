package result;

/**
 * What a payment plugin function returns to FuncDispatcher. The dispatcher only passes it on; no
 * caller in the tree reads anything from it.
 */
public class FuncResult {
}
