package walkthrough.mapping
