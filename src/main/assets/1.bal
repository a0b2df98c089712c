{"views": [
 {"type": "EditText", "name": "EditText1", "left": 10, "top": 10, "width": 300, "height": 190, "text": ""},
 {"type": "SeekBar", "name": "barPitch", "left": 10, "top": 215, "width": 300, "height": 40, "max": 20, "value": 10},
 {"type": "SeekBar", "name": "barSpeechRate", "left": 10, "top": 270, "width": 300, "height": 40, "max": 20, "value": 10},
 {"type": "Spinner", "name": "spnrLanguages", "left": 10, "top": 325, "width": 300, "height": 48, "items": ["es", "en", "fr", "pt", "it", "de"]},
 {"type": "Button", "name": "btnSpeak", "left": 230, "top": 415, "width": 80, "height": 54, "text": "Hablar", "enabled": false}
]}
