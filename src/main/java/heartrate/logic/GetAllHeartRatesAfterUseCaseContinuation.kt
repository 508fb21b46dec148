package heartrate.logic
