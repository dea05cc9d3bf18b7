package app.binding

// Names some screens give to bindings the tree holds under another name.
typealias FragmentPlanPreviewBinding = PlanPreviewBinding
typealias AthleteSectionBinding = SectionWrapperBinding
typealias ItemBinding = ThumbnailCardBinding
