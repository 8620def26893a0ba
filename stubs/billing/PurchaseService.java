/*
 * Stand-in for the app store's billing service, which is not here. It answers that the ad-free
 * purchase was not made and that none is pending. Only a test's own call may change that answer.
 */
package billing;

public final class PurchaseService {
  private static boolean purchased;

  private PurchaseService() {}

  public static boolean isPurchased() {
    return purchased;
  }

  public static boolean isPending() {
    return false;
  }

  /** For tests only: the store's answer to give from now on. */
  public static void setPurchasedForTest(boolean value) {
    purchased = value;
  }
}
