package providers

/** A class object that can supply the purchase flow's view model. */
interface ViewModelSource
