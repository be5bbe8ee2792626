// Stands in for ButterKnife's binding helper under a short name: butterknife.internal.Utils via app.binding.ViewFinder.
package bind.helper;

public class ViewFinder extends app.binding.ViewFinder {}
