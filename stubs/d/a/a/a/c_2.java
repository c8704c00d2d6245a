// Stand-in for Play Billing's billing client type, under the code's shrunk name d.a.a.a.c_2; not the
// real Play Billing library, which no registry here serves. The working client is d_2.
package d.a.a.a;

/**
 * Declares none of the abstract methods that Play Billing's BillingClient has.
 */
public abstract class c_2 {
}
