/*
 * Member-less marker type that RepsTargets, WeightTargets and RepsAndWeightTargets implement.
 */
package app.ui.callbacks

interface Targets
