/*
 * execute takes no arguments and does nothing when called.
 */
package uk.prideno.qamcg.procedures;

public class FailedCryProcedure {
	public static void execute() {
	}
}
