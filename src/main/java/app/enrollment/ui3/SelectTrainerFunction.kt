package app.enrollment.ui3
