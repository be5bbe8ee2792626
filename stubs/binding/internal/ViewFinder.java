// Stands in for ButterKnife's binding helper under a short name: butterknife.internal.Utils via app.binding.ViewFinder.
package binding.internal;

public class ViewFinder extends app.binding.ViewFinder {}
